/*
 * Parses a profile XML stream with SAX and forwards each recognised tag to a
 * ProfileContentHandler, so the same reader can drive either building or writing. Start tags for
 * profile, element, parent and stereotype trigger the matching calls. End tags trigger calls only
 * for profile and element, since parent and stereotype are single callbacks. Other tags are
 * ignored. I/O and SAX failures are rethrown as CoreException.
 */
package com.dorlenex.mdw.internal.corext.profile;

import com.dorlenex.mdw.core.CoreException;
import com.dorlenex.mdw.core.util.io.XMLDefaultHandler;
import com.dorlenex.mdw.core.util.io.XMLUtils;
import com.dorlenex.mdw.corext.profile.ProfileContentHandler;

import java.io.IOException;
import java.io.InputStream;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public class XMLProfileReader {
	
	/**
	 * These tag and attribute names are shared with ProfileContentWriter, so reader and writer
	 * stay in step.
	 */
	static final String ELEMENT_PROFILE = "profile";
	static final String ATTRIBUTE_METAMODEL = "metamodel";
	static final String ELEMENT_ELEMENT = "element";
	static final String ATTRIBUTE_NAME = "name";
	static final String ATTRIBUTE_BASE_CLASS = "baseClass";
	static final String ELEMENT_STEREOTYPE = "stereotype";
	static final String ELEMENT_PARENT = "parent";
			
	public XMLProfileReader() {
	}
	
	public void read(final ProfileContentHandler profileHandler, InputStream is) throws CoreException {
		try {
	        XMLUtils.newParser().parse(is, new XMLDefaultHandler() {
	    		
	    		@Override
	    		public void setDocumentLocator(Locator locator) {
	    			// Forwarding the locator lets the handler report line numbers, as
	    			// InvocableProfileHandler does when a callback fails.
	    			profileHandler.setDocumentLocator(locator);
	    		}
	    		
	    		@Override
	    		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
					// Matches on qName, so a prefixed tag such as "p:profile" would not match. A
					// missing attribute reaches the handler as null.
					if (qName.equals(ELEMENT_PROFILE)) {
						String metamodelID = attributes.getValue(ATTRIBUTE_METAMODEL);
						profileHandler.enterProfile(metamodelID);
					
					} else if (qName.equals(ELEMENT_ELEMENT)) {
						String name = attributes.getValue(ATTRIBUTE_NAME);
						String baseClassName = attributes.getValue(ATTRIBUTE_BASE_CLASS);
						profileHandler.enterElement(name, baseClassName);

					} else if (qName.equals(ELEMENT_PARENT)) {
						String name = attributes.getValue(ATTRIBUTE_NAME);
						profileHandler.acceptParent(name);
					} else if (qName.equals(ELEMENT_STEREOTYPE)) {
						String name = attributes.getValue(ATTRIBUTE_NAME);
						profileHandler.acceptStereotype(name);
					}
				}
				
				@Override
				public void endElement(String uri, String localName, String qName) throws SAXException {
					if (qName.equals(ELEMENT_PROFILE)) {
						profileHandler.exitProfile();
					
					} else if (qName.equals(ELEMENT_ELEMENT)) {
						profileHandler.exitElement();
					}
				}
			});
		} catch (IOException e) {
			// Wraps stream failures directly.
			throw new CoreException(e);
			
		} catch (SAXException e) {
			// SAX failures, including SAXExceptions thrown by the handler callbacks, are converted
			// through XMLUtils.
			throw XMLUtils.createCoreException(e);
		}
	}
	
}
