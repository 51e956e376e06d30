/*
 * Callback that receives one location entry per call: file name, path and line number.
 */
package com.dorlenex.mdw.corext.lang;

public interface ExceptionHandler {

	void handleStackElement(String filename, String path, int lineNumber);

}
