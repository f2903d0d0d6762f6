/*
 * Unchecked exception carrying only a message; CommonUtil.requireNonNull throws it for null or
 * blank String arguments.
 */
package com.renvaza.base.error;

/**
 * 描述:校验异常
 */
public class ValidateException extends RuntimeException {
	
	/**
	 * 校验异常信息
	 */
	public ValidateException(String message) {
		super(message);
	}

}
