package com.renvaza.base.common;

/**
 * Feign 常量
 */
public interface FeignConstant {

}
