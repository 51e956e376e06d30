/*
 * Static helpers that create SAX parsers and turn SAX failures into CoreExceptions, so code at
 * each boundary handles only one checked exception type.
 */
package com.dorlenex.mdw.core.util.io;

import com.dorlenex.mdw.core.CoreException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public final class XMLUtils {

	public static SAXParser newParser() throws SAXException {
		try {
			// Uses the default factory settings and rewraps a configuration failure as a
			// SAXException, so callers catch only one type.
			return SAXParserFactory.newInstance().newSAXParser();
		} catch (ParserConfigurationException e) {
			throw new SAXException(e);
		}
	}

	public static CoreException createCoreException(SAXException e) {
		// A CoreException carried inside the SAXException is returned as is and keeps its own
		// message, such as "Unknown metamodel: uml". Any other failure is wrapped, which makes the
		// SAXException's toString its message.
		if (e.getException() instanceof CoreException) {
			return (CoreException) e.getException();
		}
		return new CoreException(e);
	}

}
