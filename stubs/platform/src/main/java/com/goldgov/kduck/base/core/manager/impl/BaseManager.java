/*
 * Stand-in for the platform's BaseManager, on Spring's JdbcTemplate: the table comes from
 * @TableName, columns are the snake_case of the entity's field names, and the first field is the
 * primary key. Values always go in as parameters.
 */
package com.goldgov.kduck.base.core.manager.impl;

import com.goldgov.kduck.base.core.annotation.TableName;
import com.goldgov.kduck.base.core.entity.BaseOrderCondition;
import com.goldgov.kduck.base.core.entity.Entity;
import com.goldgov.kduck.base.core.manager.Manager;
import com.goldgov.kduck.base.core.query.QueryOrder;
import com.goldgov.kduck.dao.sqlbuilder.ConditionBuilder;
import com.goldgov.kduck.service.Page;
import com.goldgov.kduck.service.ValueMap;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.DirectFieldAccessor;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.ResolvableType;
import org.springframework.jdbc.core.JdbcTemplate;

public abstract class BaseManager<K extends Serializable, T extends Entity<T>> implements Manager<K, T> {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @SuppressWarnings("unchecked")
    private final Class<T> entityClass = (Class<T>) ResolvableType.forClass(getClass()).as(BaseManager.class).resolveGeneric(1);

    private final List<String> fieldNames = Entity.persistentFields(entityClass).stream().map(Field::getName).collect(Collectors.toList());

    private final String table = entityClass.getAnnotation(TableName.class).value();

    private final String idField = fieldNames.get(0);

    @Override
    public T get(K id) {
        List<T> list = select(new ConditionBuilder().add(column(idField), ConditionBuilder.ConditionType.EQUALS, id), "", null);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public Serializable create(T entity) {
        ValueMap po = entity.toPO();
        if (po.get(idField) == null) {
            po.put(idField, UUID.randomUUID().toString().replace("-", ""));
            new DirectFieldAccessor(entity).setPropertyValue(idField, po.get(idField));
        }
        Map<String, Object> values = nonNull(po);
        jdbcTemplate.update("INSERT INTO " + table + " (" + String.join(",", values.keySet()) + ") VALUES ("
                + String.join(",", Collections.nCopies(values.size(), "?")) + ")", values.values().toArray());
        return (Serializable) po.get(idField);
    }

    @Override
    public void update(T entity) {
        ValueMap po = entity.toPO();
        Object id = po.remove(idField);
        Map<String, Object> values = nonNull(po);
        if (values.isEmpty()) {
            return;
        }
        List<Object> params = new ArrayList<>(values.values());
        params.add(id);
        jdbcTemplate.update("UPDATE " + table + " SET " + values.keySet().stream().map(c -> c + " = ?").collect(Collectors.joining(", "))
                + " WHERE " + column(idField) + " = ?", params.toArray());
    }

    @Override
    public void removeByIds(K[] ids) {
        ConditionBuilder where = new ConditionBuilder().add(column(idField), ConditionBuilder.ConditionType.IN, ids);
        jdbcTemplate.update("DELETE FROM " + table + where.toWhere(), where.getParams().toArray());
    }

    @Override
    public List<T> list(Object condition, Page page) {
        String orderBy = "";
        if (condition instanceof BaseOrderCondition) {
            BaseOrderCondition order = (BaseOrderCondition) condition;
            // Only a property of the entity may be sorted by, so no request text reaches the SQL.
            if (fieldNames.contains(order.getSortBy())) {
                orderBy = " ORDER BY " + column(order.getSortBy())
                        + (order.getOrder() == QueryOrder.SortDirection.ascend ? " ASC" : " DESC");
            }
        }
        return select(ConditionBuilder.of(condition), orderBy, page);
    }

    protected QueryWrapper<T> getQueryWrapper() {
        return new QueryWrapper<>(this);
    }

    List<T> select(ConditionBuilder where, String orderBy, Page page) {
        List<Object> params = new ArrayList<>(where.getParams());
        String sql = "SELECT * FROM " + table + where.toWhere() + orderBy;
        if (page != null) {
            page.setCount(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + table + where.toWhere(), Long.class, params.toArray()));
            sql += " LIMIT ? OFFSET ?";
            params.add(page.getPageSize());
            params.add(page.getFirstResult());
        }
        return jdbcTemplate.queryForList(sql, params.toArray()).stream().map(this::toEntity).collect(Collectors.toList());
    }

    private T toEntity(Map<String, Object> row) {
        ValueMap po = new ValueMap();
        row.forEach((col, value) -> po.put(property(col), value));
        T entity = BeanUtils.instantiateClass(entityClass);
        entity.valueOf(po);
        return entity;
    }

    private static Map<String, Object> nonNull(ValueMap po) {
        Map<String, Object> values = new LinkedHashMap<>();
        po.forEach((property, value) -> {
            if (value != null) {
                values.put(column(property), value);
            }
        });
        return values;
    }

    static String column(String property) {
        return property.replaceAll("([A-Z])", "_$1").toLowerCase();
    }

    private static String property(String column) {
        StringBuilder property = new StringBuilder();
        for (String part : column.toLowerCase().split("_")) {
            property.append(property.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        return property.toString();
    }
}
