/* Registers the beans of the platform stand-ins (stubs/platform) in the application that uses them. */
package com.goldgov.kduck.config;

import cn.kduck.event.EventPublisher;
import cn.kduck.label.proxy.LabelAppService;

import com.goldgov.kduck.base.core.async.AsyncTaskExecutor;
import com.goldgov.kduck.proxy.dict.DictionaryItemService;
import com.goldgov.kduck.security.principal.AuthUserHolder;
import com.goldgov.kduck.utils.SpringBeanUtils;

import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration(proxyBeanMethods = false)
public class PlatformStubAutoConfiguration {

    @Bean
    public static SpringBeanUtils springBeanUtils() {
        return new SpringBeanUtils();
    }

    @Bean
    public AsyncTaskExecutor asyncTaskExecutor() {
        return new AsyncTaskExecutor();
    }

    @Bean
    public DictionaryItemService dictionaryItemService() {
        return new DictionaryItemService();
    }

    @Bean
    public LabelAppService labelAppService() {
        return new LabelAppService();
    }

    @Bean
    public EventPublisher eventPublisher(ApplicationContext context) {
        return new EventPublisher(context);
    }

    /** The sign-in stand-in guards the module endpoints under /m. */
    @Bean
    public FilterRegistrationBean<AuthUserHolder.HeaderFilter> authUserFilter() {
        FilterRegistrationBean<AuthUserHolder.HeaderFilter> registration = new FilterRegistrationBean<>(new AuthUserHolder.HeaderFilter());
        registration.addUrlPatterns("/m/*");
        return registration;
    }
}
