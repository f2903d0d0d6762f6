/*
 * Paging input, current page and page size, with Lombok-generated accessors, equals and toString.
 */
package com.renvaza.base.dto;

import lombok.Data;

@Data
public class BaseQueryDto {

    // 当前页
    private int current;

    // 每页数量
    private int size;

}
