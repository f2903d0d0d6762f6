/*
 * Servlet filter that logs the full request URL and client IP for each request it sees, then hands
 * the request and response on unchanged. Its init and destroy callbacks only log creation and
 * removal, so it holds no state between requests. No registration annotation appears on the class.
 */
package com.renvaza.base.filter;

import com.renvaza.base.utils.IpUtil;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ControllerLogFilter implements Filter {

    private static final Logger log = LoggerFactory.getLogger(ControllerLogFilter.class);

    /**
     * 过滤器初始化：容器启动的时候调用
     *
     * @param filterConfig 过滤器配置
     */
    @Override
    public void init(FilterConfig filterConfig) {
        log.info("创建ControllerLog过滤器");
    }

    /**
     * 向下游传递请求
     *
     * @param req    请求对象
     * @param resp   响应对象
     * @param chain  过滤器链
     */
    @Override
    public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws IOException, ServletException {
        // 获取用户ip地址
        HttpServletRequest request = (HttpServletRequest) req;
        // The cast assumes an HTTP request; a plain ServletRequest would raise ClassCastException
        // before anything is logged.
        String ip = IpUtil.getIp(request);

        // 获取请求url
        StringBuffer requestURL = request.getRequestURL();
        // Logged before chain.doFilter, so the entry appears even when later filters or the
        // controller throw.
        log.info("请求URL：{}， 用户IP：{}", requestURL, ip);

        // 向下游发送请求
        chain.doFilter(req, resp);
    }

    /**
     * 在过滤器销毁的时候调用
     */
    @Override
    public void destroy() {
        // Only logs; nothing was allocated in init that needs releasing.
        log.info("销毁ControllerLog过滤器");
    }
}
