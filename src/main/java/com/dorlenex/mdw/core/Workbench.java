/*
 * Owns one metamodel registry, created with the workbench and shared by every caller of the
 * getter.
 */
package com.dorlenex.mdw.core;

public class Workbench {

	private final MetamodelManager metamodelManager = new MetamodelManager();

	public MetamodelManager getMetamodelManager() {
		return metamodelManager;
	}

}
