/*
 * Writes XML text to a Writer through calls shaped like SAX events: startDocument, then nested
 * startElement/endElement pairs or emptyElement, then endDocument. Each tag goes on its own line
 * without indentation, and attribute values are escaped. Every I/O failure surfaces as a
 * SAXException.
 */
package com.dorlenex.mdw.core.util.io;

import java.io.IOException;
import java.io.Writer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class XMLWriter {

	private final Writer writer;

	public XMLWriter(Writer writer) {
		this.writer = writer;
	}

	/**
	 * Takes names and values in turn; a null value is left out.
	 */
	public Attributes createAttributes(String... namesAndValues) {
		AttributesImpl attributes = new AttributesImpl();
		// Expects an even number of arguments, alternating name and value. For example, ("name",
		// "B", "baseClass", null) yields a single attribute, name=B. Each value is typed CDATA and
		// has an empty namespace and local name.
		for (int i = 0; i < namesAndValues.length; i += 2) {
			if (namesAndValues[i + 1] != null) {
				attributes.addAttribute("", "", namesAndValues[i], "CDATA", namesAndValues[i + 1]);
			}
		}
		return attributes;
	}

	public void startDocument() throws SAXException {
		// The declaration names no encoding; ProfileExample pairs the writer with a UTF-8 Writer.
		write("<?xml version=\"1.0\"?>\n");
	}

	public void endDocument() throws SAXException {
		try {
			// Only flushes; the Writer stays open and remains the caller's.
			writer.flush();
		} catch (IOException e) {
			throw new SAXException(e);
		}
	}

	public void startElement(String name, Attributes attributes) throws SAXException {
		tag(name, attributes, ">");
	}

	public void endElement(String name) throws SAXException {
		// Writes the end tag without checking that it matches the open element.
		write("</" + name + ">\n");
	}

	public void emptyElement(String name, Attributes attributes) throws SAXException {
		tag(name, attributes, "/>");
	}

	private void tag(String name, Attributes attributes, String end) throws SAXException {
		write("<" + name);
		for (int i = 0; i < attributes.getLength(); i++) {
			// "&" is replaced first so that the entities added after it are not escaped again, so
			// A&<" becomes A&amp;&lt;&quot;. Apostrophes and ">" are left as is, which the
			// double-quoted value allows.
			String value = attributes.getValue(i).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
			write(" " + attributes.getQName(i) + "=\"" + value + "\"");
		}
		write(end + "\n");
	}

	private void write(String text) throws SAXException {
		try {
			// Each piece goes straight to the Writer; any buffering depends on the Writer passed
			// in.
			writer.write(text);
		} catch (IOException e) {
			throw new SAXException(e);
		}
	}

}
