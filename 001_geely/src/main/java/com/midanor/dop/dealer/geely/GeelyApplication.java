/*
 * Starts the Spring Boot application; component scanning and auto-configuration begin at this
 * package and its subpackages.
 */
package com.midanor.dop.dealer.geely;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 网络发展（经销商建店）服务的启动类
 */
@SpringBootApplication
public class GeelyApplication {

    public static void main(String[] args) {
        SpringApplication.run(GeelyApplication.class, args);
    }
}
