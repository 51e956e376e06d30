/*
 * Checked exception for core failures; wrapping a cause makes the cause's toString the message.
 */
package com.dorlenex.mdw.core;

public class CoreException extends Exception {

	public CoreException(String message) {
		super(message);
	}

	public CoreException(Throwable cause) {
		super(cause);
	}

}
