/*
 * Success envelope with code 200, message "success" and the payload in data, which the integration
 * tests unwrap field by field.
 */
package com.renvaza.base.resp;

import lombok.Data;

/**
 * 统一响应体：{code, message, data}
 */
@Data
public class Response {

    // 状态码
    private int code;

    // 提示信息
    private String message;

    // 返回数据
    private Object data;

    /**
     * 成功响应
     */
    public static Response success(Object data) {
        Response response = new Response();
        response.setCode(200);
        response.setMessage("success");
        response.setData(data);
        return response;
    }
}
