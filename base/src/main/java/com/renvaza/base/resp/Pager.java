package com.renvaza.base.resp;

import java.util.List;

import lombok.Data;

/**
 * 分页结果
 */
@Data
public class Pager<T> {

    // 当前页
    private int pageNo;

    // 每页数量
    private int size;

    // 总条数
    private long total;

    // 总页数
    private int totalPages;

    // 当前页数据
    private List<T> records;
}
