/*
 * Checked exception that can be created with or without a detail message.
 */
package com.midanor.dop.dealer.geely.exception;

public class BusinessException extends Exception {
	public BusinessException() {
		super();
	}

	public BusinessException(String message) {
		super(message);
	}
}
