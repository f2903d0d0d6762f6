/*
 * Boots the example service; scanning com.renvaza also registers components from the base
 * library's packages, such as the global exception handler.
 */
package com.renvaza.example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 示例服务：以各服务的方式使用 base 库
 */
@SpringBootApplication(scanBasePackages = "com.renvaza")
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
