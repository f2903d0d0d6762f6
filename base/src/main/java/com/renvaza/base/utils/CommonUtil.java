package com.renvaza.base.utils;

import com.renvaza.base.error.ValidateException;

/**
 * 描述:通用工具类
 */
public class CommonUtil {

	/**
	 * 检查参数，如果参数为空则抛出校验异常
	 *
	 * @param obj  参数
	 * @param name 参数名
	 * @param <T>  参数类型
	 * @return 返回参数
	 * @throws ValidateException 参数空异常
	 */
	public static <T> T requireNonNull(T obj, String name) {
		return requireNonNull(obj, name, "不能为空！");
	}

	/**
	 * 检查参数，如果参数为空则抛出校验异常
	 *
	 * @param obj    参数
	 * @param name   参数名
	 * @param detail 附加描述
	 * @param <T>    参数类型
	 * @return 返回参数
	 * @throws ValidateException 参数空异常
	 */
	public static <T> T requireNonNull(T obj, String name, String detail) {
		// The message is built before the checks, so it is the same for both null and blank input.
		String errMessage = name + detail;
		if (obj == null) {
			throw new ValidateException(errMessage);
		}
		// Only String values get the blank check; empty collections or zero numbers pass through.
		if (obj instanceof String && StringUtil.isBlank(obj.toString())) {
			throw new ValidateException(errMessage);
		}
		return obj;
	}
}
