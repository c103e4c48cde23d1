/* Stand-in for the platform's ProxyService: names an interface offered to other modules. */
package com.goldgov.kduck.remote.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ProxyService {
    String serviceName();
}
