package com.renvaza.base.config;

import org.mybatis.spring.annotation.MapperScan;
import org.mybatis.spring.annotation.MapperScans;
import org.springframework.context.annotation.Configuration;

/**
 * 项目相关配置
 */
@Configuration
@MapperScans({@MapperScan("com.renvaza.**.mapper")})
public class ApplicationConfig {
}
