/*
 * Writes a profile out as XML by turning each handler callback into an XMLWriter call. It uses the
 * tag and attribute names that XMLProfileReader matches, so the output can be read back. Callers
 * must pair the calls correctly: enterProfile starts the document, exitProfile ends it, and
 * enterElement/exitElement must nest inside them.
 */
package com.dorlenex.mdw.internal.corext.profile;

import com.dorlenex.mdw.core.util.io.XMLWriter;
import com.dorlenex.mdw.corext.profile.ProfileContentHandler;

import org.xml.sax.SAXException;

public class ProfileContentWriter extends ProfileContentHandler {

	private final XMLWriter writer;
	
	public ProfileContentWriter(XMLWriter writer) {
		this.writer = writer;
	}
	
	@Override
	public void enterProfile(String metamodelID) throws SAXException {
		writer.startDocument();
		writer.startElement(XMLProfileReader.ELEMENT_PROFILE, writer.createAttributes(XMLProfileReader.ATTRIBUTE_METAMODEL, metamodelID));
	}

	@Override
	public void exitProfile() throws SAXException {
		writer.endElement(XMLProfileReader.ELEMENT_PROFILE);
		writer.endDocument();
	}
	
	@Override
	public void enterElement(String name, String baseClassName) throws SAXException {
		// Attributes are passed as an alternating name, value array.
		writer.startElement(XMLProfileReader.ELEMENT_ELEMENT, writer.createAttributes(new String[] {
				XMLProfileReader.ATTRIBUTE_NAME, name, 
				XMLProfileReader.ATTRIBUTE_BASE_CLASS, baseClassName
		}));
	}
	
	@Override
	public void exitElement() throws SAXException {
		writer.endElement(XMLProfileReader.ELEMENT_ELEMENT);
	}

	@Override
	public void acceptStereotype(String name) throws SAXException {
		// Stereotype and parent are written as empty elements, because the reader acts on them
		// only at their start tag.
		writer.emptyElement(XMLProfileReader.ELEMENT_STEREOTYPE, writer.createAttributes(XMLProfileReader.ATTRIBUTE_NAME, name));
	}

	@Override
	public void acceptParent(String name) throws SAXException {
		writer.emptyElement(XMLProfileReader.ELEMENT_PARENT, writer.createAttributes(XMLProfileReader.ATTRIBUTE_NAME, name));
	}

}
