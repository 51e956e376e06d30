/*
 * Keeps registered metamodels keyed by identifier and looks them up, throwing a CoreException
 * whose message names any identifier that was never registered.
 */
package com.dorlenex.mdw.core;

import java.util.HashMap;
import java.util.Map;

public class MetamodelManager {

	private final Map<String, Metamodel> metamodels = new HashMap<>();

	public void register(Metamodel metamodel) {
		// Registering a second metamodel with the same identifier replaces the first.
		metamodels.put(metamodel.getId(), metamodel);
	}

	public Metamodel getMetamodel(String id) throws CoreException {
		Metamodel metamodel = metamodels.get(id);
		if (metamodel == null) {
			throw new CoreException("Unknown metamodel: " + id);
		}
		return metamodel;
	}

}
