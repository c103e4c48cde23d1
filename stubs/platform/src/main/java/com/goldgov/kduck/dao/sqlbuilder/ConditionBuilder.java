/*
 * Stand-in for the platform's ConditionBuilder: turns the @Condition fields of a condition object
 * into a parameterised WHERE clause. Null values and empty arrays are skipped.
 */
package com.goldgov.kduck.dao.sqlbuilder;

import com.goldgov.kduck.base.core.condition.Condition;
import com.goldgov.kduck.dao.query.QuerySupport;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.springframework.util.ReflectionUtils;

public class ConditionBuilder {

    private final List<String> clauses = new ArrayList<>();

    private final List<Object> params = new ArrayList<>();

    public enum ConditionType {
        EQUALS("="), IN("IN"), CONTAINS("LIKE"), GREATER(">"), GREATER_OR_EQUALS(">="), LESS("<"), LESS_OR_EQUALS("<=");

        private final String operator;

        ConditionType(String operator) {
            this.operator = operator;
        }
    }

    public static ConditionBuilder of(Object condition) {
        ConditionBuilder builder = new ConditionBuilder();
        if (condition != null) {
            ReflectionUtils.doWithFields(condition.getClass(), field -> builder.add(field, condition),
                    field -> field.isAnnotationPresent(Condition.class) && !field.getAnnotation(Condition.class).ignored());
        }
        return builder;
    }

    private void add(Field field, Object condition) {
        ReflectionUtils.makeAccessible(field);
        Object value = ReflectionUtils.getField(field, condition);
        Condition annotation = field.getAnnotation(Condition.class);
        if (annotation.subQuery() && value != null) {
            QuerySupport query = (QuerySupport) value;
            clauses.add(annotation.fieldName() + " IN (" + query.getSql() + ")");
            params.addAll(Arrays.asList(query.getParams()));
        } else if (value != null) {
            add(annotation.fieldName(), annotation.value(), value);
        }
    }

    public ConditionBuilder add(String column, ConditionType type, Object value) {
        if (type == ConditionType.IN) {
            Object[] values = (Object[]) value;
            if (values.length > 0) {
                clauses.add(column + " IN (" + String.join(",", Collections.nCopies(values.length, "?")) + ")");
                params.addAll(Arrays.asList(values));
            }
        } else {
            clauses.add(column + " " + type.operator + " ?");
            params.add(type == ConditionType.CONTAINS ? "%" + value + "%" : value);
        }
        return this;
    }

    /** A raw comparison such as "col <> ?", for callers that build their own operator. */
    public ConditionBuilder addClause(String clause, Object value) {
        clauses.add(clause);
        params.add(value);
        return this;
    }

    public String toWhere() {
        return clauses.isEmpty() ? "" : " WHERE " + String.join(" AND ", clauses);
    }

    public List<Object> getParams() {
        return params;
    }
}
