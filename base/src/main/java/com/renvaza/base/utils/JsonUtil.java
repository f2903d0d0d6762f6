/*
 * Serializes objects to JSON with one shared Jackson ObjectMapper and turns the checked
 * JsonProcessingException into the unchecked SystemException.
 */
package com.renvaza.base.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvaza.base.error.SystemException;

/**
 * 描述:JSON工具类
 */
public class JsonUtil {

    /**
     * An ObjectMapper is thread-safe once configured, so one static instance serves all callers.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    /**
     * 对象转JSON字符串
     */
    public static String toJsonString(Object object) {
        try {
            return OBJECT_MAPPER.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            throw new SystemException(e.getMessage());
        }
    }
}
