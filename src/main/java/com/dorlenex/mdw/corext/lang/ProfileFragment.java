/*
 * Groups the profile elements read for one metamodel, in the order they were added. addElement
 * creates the element, appends it and returns it, so the caller can add its parent and stereotype
 * names afterwards. The getter returns the live list.
 */
package com.dorlenex.mdw.corext.lang;

import com.dorlenex.mdw.core.Metamodel;

import java.util.ArrayList;
import java.util.List;

public class ProfileFragment {

	private final Metamodel metamodel;
	private final List<ProfileElement> elements = new ArrayList<>();

	public ProfileFragment(Metamodel metamodel) {
		this.metamodel = metamodel;
	}

	public Metamodel getMetamodel() {
		return metamodel;
	}

	public List<ProfileElement> getElements() {
		return elements;
	}

	public ProfileElement addElement(String name, Class<?> baseClass) {
		ProfileElement element = new ProfileElement(name, baseClass);
		elements.add(element);
		return element;
	}

}
