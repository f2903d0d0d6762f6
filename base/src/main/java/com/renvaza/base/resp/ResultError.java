/*
 * Error body built by failure from a status code, an error type, a message and the request path;
 * the integration tests read code, message and path from it.
 */
package com.renvaza.base.resp;

import lombok.Data;

/**
 * 错误响应体
 */
@Data
public class ResultError {

    // 状态码
    private int code;

    // 错误类型
    private String error;

    // 错误信息
    private String message;

    // 请求路径
    private String path;

    /**
     * 失败响应
     */
    public static ResultError failure(int code, String error, String message, String path) {
        ResultError resultError = new ResultError();
        resultError.setCode(code);
        resultError.setError(error);
        resultError.setMessage(message);
        resultError.setPath(path);
        return resultError;
    }
}
