/* Stand-in for the platform's Condition: maps a condition field to a column and a comparison (see ConditionBuilder). */
package com.goldgov.kduck.base.core.condition;

import com.goldgov.kduck.dao.sqlbuilder.ConditionBuilder.ConditionType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Condition {

    String fieldName() default "";

    ConditionType value() default ConditionType.EQUALS;

    boolean ignored() default false;

    /** The field holds a QuerySupport whose SQL is the right-hand side of the comparison. */
    boolean subQuery() default false;
}
