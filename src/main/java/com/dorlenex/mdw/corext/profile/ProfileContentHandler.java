/*
 * Receives profile content as callbacks. In the test's expected order, enterProfile and
 * exitProfile bracket the document, each enterElement is closed by exitElement, and acceptParent
 * and acceptStereotype calls come between them.
 */
package com.dorlenex.mdw.corext.profile;

import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public abstract class ProfileContentHandler {

	private Locator locator;

	public void setDocumentLocator(Locator locator) {
		this.locator = locator;
	}

	/**
	 * Works only after setDocumentLocator has been called, because locator is null until then.
	 */
	protected int getLineNumber() {
		return locator.getLineNumber();
	}

	public abstract void enterProfile(String metamodelID) throws SAXException;

	public abstract void exitProfile() throws SAXException;

	public abstract void enterElement(String name, String baseClassName) throws SAXException;

	public abstract void exitElement() throws SAXException;

	public abstract void acceptParent(String name) throws SAXException;

	public abstract void acceptStereotype(String name) throws SAXException;

}
