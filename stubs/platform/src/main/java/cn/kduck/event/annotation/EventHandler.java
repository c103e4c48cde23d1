/* Stand-in for the platform's event handler annotation: makes the class a bean that handles the events of one module code and action name. */
package cn.kduck.event.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

@Component
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
    /** The bean name. */
    String value() default "";

    String moduleCode();

    String actionName();
}
