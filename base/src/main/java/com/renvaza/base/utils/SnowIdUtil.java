/*
 * Singleton wrapper around one Hutool Snowflake, so every caller of nextId in this process draws
 * unique long ids from the same generator.
 */
package com.renvaza.base.utils;

import cn.hutool.core.lang.Snowflake;
import cn.hutool.core.util.IdUtil;

/**
 * 描述:雪花算法ID生成器
 */
public class SnowIdUtil {

    private static final SnowIdUtil INSTANCE = new SnowIdUtil();

    private final Snowflake snowflake = IdUtil.getSnowflake();

    public static SnowIdUtil getInstance() {
        return INSTANCE;
    }

    public long nextId() {
        return snowflake.nextId();
    }
}
