/*
 * Resolves the client IP through Hutool, which checks proxy forwarding headers before the socket
 * address.
 */
package com.renvaza.base.utils;

import cn.hutool.extra.servlet.ServletUtil;

import javax.servlet.http.HttpServletRequest;

/**
 * 描述:IP工具类
 */
public class IpUtil {

    /**
     * 获取客户端IP，优先取代理头中的地址
     */
    public static String getIp(HttpServletRequest request) {
        return ServletUtil.getClientIP(request);
    }
}
