/*
 * Builds a profile from parse callbacks and hands it to the requestor. enterProfile looks up the
 * metamodel by ID and creates a ProfileFragment through the requestor. enterElement adds elements
 * with resolved base classes, parent and stereotype names go onto the current element, and
 * exitProfile passes the finished profile back. The profile and element fields carry state between
 * calls. Element callbacks are ignored until a profile exists. On failure, the source position is
 * reported to the requestor's exception handler before a SAXException is thrown.
 */
package com.dorlenex.mdw.internal.corext.profile;

import com.dorlenex.mdw.core.CoreException;
import com.dorlenex.mdw.corext.lang.InvocableRequestor;
import com.dorlenex.mdw.corext.lang.InvocableSource;
import com.dorlenex.mdw.corext.lang.ProfileElement;
import com.dorlenex.mdw.corext.lang.ProfileFragment;
import com.dorlenex.mdw.corext.profile.ProfileContentHandler;

import org.xml.sax.SAXException;

class InvocableProfileHandler extends ProfileContentHandler {
	
	/**
	 * Equals 3; the extension is stripped together with its preceding dot.
	 */
	static final int FILE_EXTENSION_LENGTH = "pfl".length();

	private final InvocableSource source;
	private final InvocableRequestor requestor;
	private ProfileFragment profile;
	private ProfileElement element;
	
	InvocableProfileHandler(InvocableSource source, InvocableRequestor requestor) {
		this.source = source;
		this.requestor = requestor;
	}
	
	private void handleStackElement() {
		String filename = source.getName();
		String path = source.getPath();
		// Turns the source path into a dotted name. For example, "a/b/c.pfl" (length 9) becomes
		// substring(0, 5) = "a/b/c", then "a.b.c". A path shorter than four characters makes
		// substring throw.
		path = path.substring(0, path.length() - FILE_EXTENSION_LENGTH - 1);
		path = path.replace('/', '.');
		requestor.getExceptionHandler().handleStackElement(filename, path, getLineNumber());
	}
	
	@Override
	public void enterProfile(String metamodelID) throws SAXException {
		try {
			profile = requestor.createProfile(requestor.getWorkbench().getMetamodelManager().getMetamodel(metamodelID));
		
		} catch (CoreException e) {
			handleStackElement();
			throw new SAXException(e);			
		}
	}
	
	@Override
	public void exitProfile() throws SAXException {
		try {
			requestor.acceptProfile(profile);
			
		} catch (CoreException e) {
			handleStackElement();
			throw new SAXException(e);			
		}
	}

	@Override
	public void enterElement(String name, String baseClassName) throws SAXException {
		// Skips elements when enterProfile never set a profile.
		if (profile == null) {
			return;
		}
		try {
			Class<?> baseClass = requestor.getClassResolver().resolveClass(baseClassName);
			element = profile.addElement(name, baseClass);		
		} catch (ClassNotFoundException e) {
			handleStackElement();
			// Wraps the lookup failure as a CoreException that keeps only its message.
			throw new SAXException(new CoreException(e.getMessage()));
		}		
	}
	
	@Override
	public void exitElement() {
		// Clearing the element makes parent or stereotype callbacks outside an element be dropped.
		element = null;
	}
	
	@Override
	public void acceptParent(String name) {
		if (element == null) {
			return;
		}
		element.addParentName(name);
	}
	
	@Override
	public void acceptStereotype(String name) {
		if (element == null) {
			return;
		}
		element.addStereotypeName(name);
	}
	
}
