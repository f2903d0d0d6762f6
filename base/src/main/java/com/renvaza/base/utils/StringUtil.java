package com.renvaza.base.utils;

import cn.hutool.core.util.StrUtil;

/**
 * 描述:字符串工具类
 */
public class StringUtil extends StrUtil {

}
