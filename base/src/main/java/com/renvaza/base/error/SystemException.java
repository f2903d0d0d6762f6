/*
 * Unchecked exception carrying only a message; ParameterizedTypeUtil throws it when a generic type
 * lookup fails.
 */
package com.renvaza.base.error;

/**
 * 描述:系统异常
 */
public class SystemException extends RuntimeException {
	
	/**
	 * 系统异常信息
	 */
	public SystemException(String message) {
		super(message);
	}

}
