/*
 * Paging filter for /book/page: title matches as a LIKE substring, so "Paging" finds all three
 * test rows, and author narrows the result further.
 */
package com.renvaza.example.dto;

import com.renvaza.base.annotations.PageQuery;
import com.renvaza.base.common.PageQueryTypeEnum;
import com.renvaza.base.dto.BaseQueryDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 图书分页查询条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BookQueryDto extends BaseQueryDto {

    @PageQuery(queryType = PageQueryTypeEnum.LIKE)
    private String title;

    @PageQuery
    private String author;
}
