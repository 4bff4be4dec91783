/*
 * Checked exception that carries an HTTP status code alongside its message.
 */
package com.midanor.dop.dealer.geely.exception;

public class ExceptionWithHttpStatusCode extends Exception {
	private static final long serialVersionUID = 1L;
	/**
	 * Starts at 500, but the constructor always overwrites it with the value passed in, even with
	 * null.
	 */
	public Integer statusCode = 500;

	public ExceptionWithHttpStatusCode(String message, Integer statusCode) {
		super(message);
		this.statusCode = statusCode;
	}
}
