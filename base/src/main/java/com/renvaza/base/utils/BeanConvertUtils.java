/*
 * Copies bean properties from source to target, skipping null source values so existing target
 * values survive a partial update.
 */
package com.renvaza.base.utils;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.bean.copier.CopyOptions;

/**
 * 描述:对象属性复制工具类
 */
public class BeanConvertUtils {

    /**
     * 复制源对象中非空的属性到目标对象
     */
    public static void copyPropertiesWithoutNull(Object source, Object target) {
        BeanUtil.copyProperties(source, target, CopyOptions.create().ignoreNullValue());
    }
}
