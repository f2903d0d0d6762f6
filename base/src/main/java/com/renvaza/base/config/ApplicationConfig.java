/*
 * Spring configuration that scans mapper packages under com.renvaza and registers two beans: a
 * MyBatis-Plus interceptor with pagination, and the request log filter.
 */
package com.renvaza.base.config;

import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.renvaza.base.filter.ControllerLogFilter;

import org.mybatis.spring.annotation.MapperScan;
import org.mybatis.spring.annotation.MapperScans;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 项目相关配置
 */
@Configuration
@MapperScans({@MapperScan("com.renvaza.**.mapper")})
public class ApplicationConfig {

    /**
     * 分页插件
     */
    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // Without this inner interceptor, Page arguments given to service page queries would not
        // be turned into limited SQL with a total count.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor());
        return interceptor;
    }

    /**
     * 请求日志过滤器
     */
    @Bean
    public ControllerLogFilter controllerLogFilter() {
        return new ControllerLogFilter();
    }
}
