package com.renvaza.base.dto;

import lombok.Data;

/**
 * 请求体包装
 */
@Data
public class RequestObject<T> {

    // 请求参数
    private T params;

}
