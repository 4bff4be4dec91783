package com.midanor.dop.dealer.geely.config;

import com.midanor.dop.dealer.geely.filter.AuthorityFilter;
import com.midanor.dop.dealer.geely.model.Privileges;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.Ordered;

/**
 * Sign-in checks: binds the access rules of auth.yml (Privileges) and runs AuthorityFilter, a Spring
 * bean so its services are injected, on every request after the character-encoding filter.
 */
@Configuration
@EnableConfigurationProperties(Privileges.class)
public class AuthorityConfig {

    @Bean
    public AuthorityFilter authorityFilter() {
        return new AuthorityFilter();
    }

    @Bean
    public FilterRegistrationBean authorityFilterRegistration(AuthorityFilter authorityFilter) {
        FilterRegistrationBean registration = new FilterRegistrationBean(authorityFilter);
        registration.addUrlPatterns("/*");
        registration.setName("authorityFilter");
        registration.setOrder(Ordered.HIGHEST_PRECEDENCE + 100);
        return registration;
    }
}
