/*
 * Runtime-retained field annotation that tags a query DTO property with a comparison kind from
 * PageQueryTypeEnum, defaulting to equality, and optionally the entity field it maps to.
 */
package com.renvaza.base.annotations;

import com.renvaza.base.common.PageQueryTypeEnum;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PageQuery {

    /**
     * 查询类型
     */
    PageQueryTypeEnum queryType() default PageQueryTypeEnum.EQ;

    /**
     * 对应 entity 字段名称，不设置时取属性名称
     */
    String entityFieldName() default "";
}
