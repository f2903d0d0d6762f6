/*
 * Wraps controller return values in Response.success before they are written. supports decides per
 * method: a RequestMapping with produces, or a return type of void, ResultError or ResponseEntity
 * (including subtypes), leaves the body as is. For every other method beforeBodyWrite returns the
 * wrapper object, except when a String-typed method is written by the String converter. Then the
 * wrapper is serialized to JSON text first, since that converter only writes strings.
 */
package com.renvaza.base.global;

import com.renvaza.base.resp.Response;
import com.renvaza.base.resp.ResultError;
import com.renvaza.base.utils.JsonUtil;

import java.lang.reflect.Method;

import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

import reactor.util.annotation.NonNull;

@RestControllerAdvice
public class ResponseResultHandler implements ResponseBodyAdvice<Object> {

    /**
     * 判断是否需要对结果进行格式化：@RequestMapping 中设置了 produces 属性，
     * 或返回 void、ResultError、ResponseEntity 类型时不格式化
     *
     * @param returnType    方法返回类型
     * @param converterType 消息转换器
     */
    @Override
    public boolean supports(MethodParameter returnType, @NonNull Class<? extends HttpMessageConverter<?>> converterType) {
        // 获取方法对象
        Method method = returnType.getMethod();
        // getMethod is null when the parameter belongs to a constructor; nothing is wrapped then.
        if (method != null) {
            // @RequestMapping 注解中有produces属性时不拦截
            RequestMapping mapping = method.getAnnotation(RequestMapping.class);
            // Only a RequestMapping placed directly on the method is read; getAnnotation does not
            // merge meta-annotations, so produces set on GetMapping or PostMapping is not seen
            // here.
            if (mapping != null) {
                String[] produces = mapping.produces();
                if (produces.length > 0) {
                    return false;
                }
            }
            // 不处理void,ResultError,ResponseEntity类型
            Class<?> type = method.getReturnType();
            // void.class has no supertypes, so the first test is true only for void itself; a
            // method returning Void is still wrapped.
            return !type.isAssignableFrom(void.class)
                    && !ResultError.class.isAssignableFrom(type)
                    && !ResponseEntity.class.isAssignableFrom(type);
        }

        return false;
    }

    /**
     * 对返回体进行包装
     *
     * @param body                  原始返回
     * @param returnType            方法参数类别
     * @param selectedContentType   请求数据类型
     * @param selectedConverterType 消息转换器
     * @param request               请求对象
     * @param response              响应对象
     */
    @Override
    public Object beforeBodyWrite(Object body, @NonNull MethodParameter returnType, @NonNull MediaType selectedContentType, @NonNull Class<? extends HttpMessageConverter<?>> selectedConverterType, @NonNull ServerHttpRequest request, @NonNull ServerHttpResponse response) {
        // Built before the type check, so a null body is also passed to Response.success.
        Response resp = Response.success(body);

        // 获取方法对象，根据方法的返回类型特殊处理
        Method method = returnType.getMethod();
        if (method != null) {
            // 函数返回类型
            Class<?> type = method.getReturnType();
            // 返回类型是 String 类型、由 String 转换器写出时，直接把包装结果转成Json字符串
            if (type.isAssignableFrom(String.class) && StringHttpMessageConverter.class.isAssignableFrom(selectedConverterType)) {
                return JsonUtil.toJsonString(resp);
            }
        }

        // Other converters, such as a JSON one, receive the Response object and serialize it
        // themselves.
        return resp;
    }
}
