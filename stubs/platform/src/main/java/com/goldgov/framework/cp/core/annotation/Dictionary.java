/* Stand-in for the platform's Dictionary: names the dictionary of a selection field. */
package com.goldgov.framework.cp.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Dictionary {
    String dictCode();
}
