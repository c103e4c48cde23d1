/* Stand-in for the platform's query wrapper: comparisons on properties named by getter references. */
package com.goldgov.kduck.base.core.manager.impl;

import com.goldgov.kduck.base.core.entity.Entity;
import com.goldgov.kduck.dao.sqlbuilder.ConditionBuilder;
import com.goldgov.kduck.service.Page;

import java.beans.Introspector;
import java.io.Serializable;
import java.lang.invoke.SerializedLambda;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Function;

public class QueryWrapper<T extends Entity<T>> {

    private final BaseManager<?, T> manager;

    private final ConditionBuilder where = new ConditionBuilder();

    QueryWrapper(BaseManager<?, T> manager) {
        this.manager = manager;
    }

    public QueryWrapper<T> eq(Getter<T, ?> property, Object value) {
        where.add(BaseManager.column(name(property)), ConditionBuilder.ConditionType.EQUALS, value);
        return this;
    }

    public QueryWrapper<T> ne(Getter<T, ?> property, Object value) {
        where.addClause(BaseManager.column(name(property)) + " <> ?", value);
        return this;
    }

    public List<T> list(Page page) {
        return manager.select(where, "", page);
    }

    /** Null when nothing matches; more than one match is an error. */
    public T singleResult() {
        List<T> list = manager.select(where, "", null);
        if (list.size() > 1) {
            throw new IllegalStateException("expected at most one result, found " + list.size());
        }
        return list.isEmpty() ? null : list.get(0);
    }

    private static String name(Getter<?, ?> getter) {
        try {
            Method writeReplace = getter.getClass().getDeclaredMethod("writeReplace");
            writeReplace.setAccessible(true);
            String method = ((SerializedLambda) writeReplace.invoke(getter)).getImplMethodName();
            return Introspector.decapitalize(method.substring(method.startsWith("is") ? 2 : 3));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("not a getter reference", e);
        }
    }

    @FunctionalInterface
    public interface Getter<T, R> extends Function<T, R>, Serializable {
    }
}
