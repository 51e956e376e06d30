/*
 * Holds a metamodel's identifier, which is the key it is registered and looked up under.
 */
package com.dorlenex.mdw.core;

public class Metamodel {

	private final String id;

	public Metamodel(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

}
