/*
 * Provides a static lookup that fetches the Executor bean by type through SpringBeanUtils on each
 * call.
 */
package com.obvira.document.storage.executor;

import com.goldgov.kduck.utils.SpringBeanUtils;

import java.util.concurrent.Executor;

import org.springframework.context.annotation.Configuration;

@Configuration
public class TaskExecutorConfig {

    public static Executor getExecutor() {
        return SpringBeanUtils.getBean(Executor.class);
    }

}
