package com.renvaza.base.utils;

import com.renvaza.base.error.ValidateException;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.data.domain.Sort;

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

	/**
	 * 解析排序字符串（如 "name desc,id"）为 Sort，无有效字段时返回 null
	 *
	 * @param sort 逗号分隔的排序项，每项为 "字段 [desc]"
	 * @return 排序对象或 null
	 */
	public static Sort buildSort(String sort) {
		// A null input leaves orders null, so the method returns null rather than an unsorted
		// Sort.
		List<Sort.Order> orders = null;
		if (sort != null) {
			String[] array = sort.split(",");
			orders = Arrays
					.stream(array)
					.map(item -> {
						item = item.trim();
						// Items split on a single space, so "name  desc" gives an empty second
						// token and stays ascending.
						String[] arr = item.split(" ");
						String field = null;
						Sort.Direction direction = Sort.Direction.ASC;
						if (arr.length == 1) {
							field = arr[0];
						} else if (arr.length > 1) {
							field = arr[0];
							// Only lowercase "desc" flips the direction; "DESC" or any other word
							// keeps ascending.
							if (arr[1].trim().equals("desc")) {
								direction = Sort.Direction.DESC;
							}
						}
						// Blank items such as the middle of "a,,b" produce no field and are
						// dropped by the filter below.
						if (StringUtil.isEmpty(field)) {
							return null;
						}
						field = field.trim();

						return new Sort.Order(direction, field);
					})
					.filter(Objects::nonNull)
					.collect(Collectors.toList());
		}

		// An input with no usable field, such as ",", also yields null, so callers must treat null
		// as "no sorting".
		if (orders != null && !orders.isEmpty()) {
			return Sort.by(orders);
		} else {
			return null;
		}
	}
}
