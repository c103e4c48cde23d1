/* Stand-in for the platform's service documentation: one parameter of a remote operation. */
package cn.kduck.servicedoc.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProxyField {
    String name();

    String description() default "";

    Class<?> type() default String.class;
}
