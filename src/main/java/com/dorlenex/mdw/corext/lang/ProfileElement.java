/*
 * One named profile entry with a resolved base class and ordered lists of parent and stereotype
 * names. The getters return the live lists, so any change made through them is seen by every
 * holder. Duplicates and insertion order are kept.
 */
package com.dorlenex.mdw.corext.lang;

import java.util.ArrayList;
import java.util.List;

public class ProfileElement {

	private final String name;
	private final Class<?> baseClass;
	private final List<String> parentNames = new ArrayList<>();
	private final List<String> stereotypeNames = new ArrayList<>();

	public ProfileElement(String name, Class<?> baseClass) {
		this.name = name;
		this.baseClass = baseClass;
	}

	public String getName() {
		return name;
	}

	public Class<?> getBaseClass() {
		return baseClass;
	}

	public List<String> getParentNames() {
		return parentNames;
	}

	public List<String> getStereotypeNames() {
		return stereotypeNames;
	}

	public void addParentName(String name) {
		parentNames.add(name);
	}

	public void addStereotypeName(String name) {
		stereotypeNames.add(name);
	}

}
