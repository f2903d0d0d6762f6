package com.renvaza.base.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.data.domain.Sort;

/**
 * 工具类
 *
 */
public class CommonUtil2 extends CommonUtil {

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
