/* Stand-in for the platform's service documentation: the module a remote interface belongs to. */
package cn.kduck.servicedoc.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ProxyServcieNotes {
    String moduleCode();

    String moduleName();
}
