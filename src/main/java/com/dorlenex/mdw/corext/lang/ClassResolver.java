/*
 * Maps a class name to a Class, failing with ClassNotFoundException; the tests and the example
 * pass Class::forName.
 */
package com.dorlenex.mdw.corext.lang;

public interface ClassResolver {

	Class<?> resolveClass(String name) throws ClassNotFoundException;

}
