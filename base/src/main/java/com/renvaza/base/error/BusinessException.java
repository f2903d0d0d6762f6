/*
 * Unchecked exception carrying only a message; the global handler reports it with code 500.
 */
package com.renvaza.base.error;

/**
 * 描述:业务异常
 */
public class BusinessException extends RuntimeException {
	
	/**
	 * 业务异常信息
	 */
	public BusinessException(String message) {
		super(message);
	}

}
