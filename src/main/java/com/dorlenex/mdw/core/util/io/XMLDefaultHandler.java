/*
 * Empty subclass of the SAX DefaultHandler that inherits all of its behaviour unchanged.
 */
package com.dorlenex.mdw.core.util.io;

import org.xml.sax.helpers.DefaultHandler;

public class XMLDefaultHandler extends DefaultHandler {

}
