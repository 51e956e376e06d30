/*
 * Names the input being read, with a short name and its full path.
 */
package com.dorlenex.mdw.corext.lang;

public interface InvocableSource {

	String getName();

	String getPath();

}
