package com.renvaza.base.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.web.bind.annotation.Mapping;

/**
 * 控制器日志记录注解
 *
 * @Target({}) 指定注解的作用域，TYPE-作用于类，也作用于接口、注解或者枚举，FIELD-作用于字段、枚举的常量，METHOD-作用于方法。
 * @Retention 指定注解被保留事件
 * @Documented 将此注解包含在 javadoc 中
 * @Mapping 标记为映射类注解
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Mapping
public @interface ControllerLog {

    /**
     * 是否记录Controller层请求参数和响应
     */
    boolean enable() default true;
}
