/*
 * Returns the first actual type argument of a class's direct generic superclass, Foo for class Bar
 * extends Base<Foo>, and throws SystemException otherwise.
 */
package com.renvaza.base.utils;

import com.renvaza.base.error.SystemException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 描述:泛型工具类
 */
public class ParameterizedTypeUtil {

    public static Type getFromClass(Class<?> clazz) {
        Type genericSuperclass = clazz.getGenericSuperclass();
        // A non-generic superclass arrives as a plain Class, and an interface has none.
        if (!(genericSuperclass instanceof ParameterizedType)) {
            throw new SystemException("接口获取泛型定义异常");
        }
        Type[] arguments = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
        if (arguments.length == 0) {
            throw new SystemException("接口获取实体泛型异常");
        }
        return arguments[0];
    }

}
