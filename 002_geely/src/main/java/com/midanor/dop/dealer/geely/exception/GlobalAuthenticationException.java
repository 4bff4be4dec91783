/*
 * Checked exception carrying only a message; it offers no no-argument constructor.
 */
package com.midanor.dop.dealer.geely.exception;

public class GlobalAuthenticationException extends Exception {
	public GlobalAuthenticationException(String msg) {
		super(msg);
	}
}
