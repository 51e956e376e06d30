/*
 * Command-line demo that registers a "uml" metamodel and reads the profile file at args[0] into a
 * fragment, printing each element. It then reads the same file again and echoes it as XML on
 * standard output. Every failure propagates out of main.
 */
package com.dorlenex.mdw.internal.corext.profile;

import com.dorlenex.mdw.core.Metamodel;
import com.dorlenex.mdw.core.Workbench;
import com.dorlenex.mdw.core.util.io.XMLWriter;
import com.dorlenex.mdw.corext.lang.ClassResolver;
import com.dorlenex.mdw.corext.lang.ExceptionHandler;
import com.dorlenex.mdw.corext.lang.InvocableRequestor;
import com.dorlenex.mdw.corext.lang.InvocableSource;
import com.dorlenex.mdw.corext.lang.ProfileElement;
import com.dorlenex.mdw.corext.lang.ProfileFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;

/**
 * Loads the profile file named on the command line into a fragment, prints its elements, then
 * writes the profile back to standard output.
 */
public class ProfileExample {

	public static void main(final String[] args) throws Exception {
		final Workbench workbench = new Workbench();
		// The tests show that a profile naming any metamodel other than "uml" fails with "Unknown
		// metamodel".
		workbench.getMetamodelManager().register(new Metamodel("uml"));
		InvocableSource source = new InvocableSource() {

			@Override
			public String getName() {
				// Both methods read args[0], so with no argument they throw
				// ArrayIndexOutOfBoundsException when first called.
				return new File(args[0]).getName();
			}

			@Override
			public String getPath() {
				return args[0];
			}
		};
		InvocableRequestor requestor = new InvocableRequestor() {

			@Override
			public Workbench getWorkbench() {
				return workbench;
			}

			@Override
			public ClassResolver getClassResolver() {
				// Class.forName loads through this class's loader and initializes the class.
				return Class::forName;
			}

			@Override
			public ExceptionHandler getExceptionHandler() {
				// Prints each reported location to standard error as "name path line".
				return (filename, path, lineNumber) -> System.err.println(filename + " " + path + " " + lineNumber);
			}

			@Override
			public ProfileFragment createProfile(Metamodel metamodel) {
				return new ProfileFragment(metamodel);
			}

			@Override
			public void acceptProfile(ProfileFragment profile) {
				// Prints each element's name, base Class, parent names and stereotype names, in
				// the fragment's order.
				for (ProfileElement e : profile.getElements()) {
					System.out.println(e.getName() + " " + e.getBaseClass() + " " + e.getParentNames() + " " + e.getStereotypeNames());
				}
			}
		};
		// The file is opened twice because the first read consumes the stream; each try block
		// closes its own stream.
		try (InputStream in = new FileInputStream(args[0])) {
			new XMLProfileReader().read(new InvocableProfileHandler(source, requestor), in);
		}
		try (InputStream in = new FileInputStream(args[0])) {
			// The UTF-8 writer around System.out is never closed, so standard output stays open
			// after main writes to it.
			new XMLProfileReader().read(new ProfileContentWriter(new XMLWriter(new OutputStreamWriter(System.out, "UTF-8"))), in);
		}
	}

}
