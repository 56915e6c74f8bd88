/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.valdador.cuf.exception;

public class CUFServiceException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public CUFServiceException(String message) {
		super(message);
	}
}
