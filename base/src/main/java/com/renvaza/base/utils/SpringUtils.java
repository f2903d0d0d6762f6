/*
 * Gives static code access to the Spring application context and to headers of the current HTTP
 * request. Spring calls setApplicationContext when it creates this component, which stores the
 * context in a shared static field. The getBean overloads look beans up by name, by type, or by
 * both, and throw BusinessException while that field is still null. getPlatform and getSystemCode
 * read a header from the request bound to the current thread and fall back to a constant default
 * when the header is blank.
 */
package com.renvaza.base.utils;

import com.renvaza.base.common.Constant;
import com.renvaza.base.error.BusinessException;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import reactor.util.annotation.NonNull;

@Component
public class SpringUtils implements ApplicationContextAware {

    private static final Logger log = LoggerFactory.getLogger(SpringUtils.class);

    /**
     * Shared by all the static methods; it stays null until Spring calls setApplicationContext on
     * the component instance.
     */
    protected static ApplicationContext CONTEXT;

    /**
     * 实现ApplicationContextAware接口的回调方式，设置上下文环境
     *
     * @param applicationContext
     */
    @Override
    public void setApplicationContext(@NonNull ApplicationContext applicationContext) throws BeansException {
        CONTEXT = applicationContext;
    }


    /**
     * 获得来源平台信息
     *
     * @return
     */
    public static String getPlatform() {
        // currentRequestAttributes throws IllegalStateException when no request is bound to the
        // current thread, so this works only while a request is being handled; the cast assumes a
        // servlet request.
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        String platform = request.getHeader("platform");
        // A header value that StringUtil.isBlank rejects falls back to the web platform constant.
        if (StringUtil.isBlank(platform)) {
            platform = Constant.USER_PLATFORM.WEB;
        }
        return platform;
    }

    /**
     * 获得系统代码(场景标识)
     *
     * @return
     */
    public static String getSystemCode() {
        // Uses the same request lookup as getPlatform, so the same thread requirement applies.
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        String systemCode = request.getHeader("systemCode");
        if (StringUtil.isBlank(systemCode)) {
            // 如果没有指定的系统，则认为是default
            systemCode = Constant.SystemCode.DEFAULT;
        }
        return systemCode;
    }

    /**
     * 获取Bean
     *
     * @param name
     * @return
     * @throws BeansException
     */
    public static Object getBean(String name) throws BeansException {
        // Fails fast with a business error instead of a NullPointerException when called before
        // Spring has injected the context.
        if (null == CONTEXT) {
            throw new BusinessException("The application context is null, please check.");
        }
        return CONTEXT.getBean(name);
    }


    /**
     * 获取Bean
     *
     * @param requiredType
     * @param <T>
     * @return
     * @throws BeansException
     */
    public static <T> T getBean(Class<T> requiredType) throws BeansException {
        if (null == CONTEXT) {
            throw new BusinessException("The application context is null, please check.");
        }
        // Spring throws when no bean, or more than one bean, matches the type.
        return CONTEXT.getBean(requiredType);
    }

    /**
     * 获取Bean
     *
     * @param name
     * @param requiredType
     * @return
     * @throws BeansException
     */
    public static <T> T getBean(String name, Class<T> requiredType) throws BeansException {
        if (null == CONTEXT) {
            throw new BusinessException("The application context is null, please check.");
        }
        // Spring throws when no bean has this name or the bean is not of requiredType.
        return CONTEXT.getBean(name,requiredType);
    }
}
