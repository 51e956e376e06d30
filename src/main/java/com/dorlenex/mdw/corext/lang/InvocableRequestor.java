/*
 * Services a profile loader asks of its caller: the workbench for metamodel lookup, class
 * resolution, location reporting, and a create/accept pair that first builds a fragment and later
 * takes it back filled.
 */
package com.dorlenex.mdw.corext.lang;

import com.dorlenex.mdw.core.CoreException;
import com.dorlenex.mdw.core.Metamodel;
import com.dorlenex.mdw.core.Workbench;

public interface InvocableRequestor {

	Workbench getWorkbench();

	ClassResolver getClassResolver();

	ExceptionHandler getExceptionHandler();

	ProfileFragment createProfile(Metamodel metamodel) throws CoreException;

	void acceptProfile(ProfileFragment profile) throws CoreException;

}
