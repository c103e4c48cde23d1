/*
 * Stand-in for the platform's Entity: toPO and valueOf map the entity's own fields by name
 * (fields marked @POIgnore are left to the entity); create stamps the creator and the creation
 * time; the modifier is left to the entity's own fields.
 */
package com.goldgov.kduck.base.core.entity;

import com.goldgov.kduck.base.core.annotation.POIgnore;
import com.goldgov.kduck.base.core.entity.valueobject.Creator;
import com.goldgov.kduck.base.core.entity.valueobject.Modifier;
import com.goldgov.kduck.service.ValueMap;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.DirectFieldAccessor;

public abstract class Entity<T extends Entity<T>> extends BaseEntity {

    @SuppressWarnings("unchecked")
    public T create(Creator creator) {
        setCreator(creator);
        BeanWrapperImpl wrapper = new BeanWrapperImpl(this);
        if (wrapper.isWritableProperty("createTime")) {
            wrapper.setPropertyValue("createTime", new Date());
        }
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T modify(Modifier modifier) {
        return (T) this;
    }

    /** Entities keep their creator in fields of their own, by overriding this. */
    public void setCreator(Creator creator) {
    }

    public ValueMap toPO() {
        ValueMap valueMap = new ValueMap();
        DirectFieldAccessor accessor = new DirectFieldAccessor(this);
        for (Field field : persistentFields(getClass())) {
            valueMap.put(field.getName(), accessor.getPropertyValue(field.getName()));
        }
        return valueMap;
    }

    public void valueOf(ValueMap po, String... ignoredProperties) {
        DirectFieldAccessor accessor = new DirectFieldAccessor(this);
        List<String> ignored = Arrays.asList(ignoredProperties);
        for (Field field : persistentFields(getClass())) {
            if (po.containsKey(field.getName()) && !ignored.contains(field.getName())) {
                accessor.setPropertyValue(field.getName(), po.get(field.getName()));
            }
        }
    }

    /** The stored fields of an entity class, superclass fields first, in declaration order. */
    public static List<Field> persistentFields(Class<?> entityClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = entityClass; c != null && c != Entity.class; c = c.getSuperclass()) {
            List<Field> own = new ArrayList<>();
            for (Field field : c.getDeclaredFields()) {
                if (!java.lang.reflect.Modifier.isStatic(field.getModifiers()) && !field.isAnnotationPresent(POIgnore.class)) {
                    own.add(field);
                }
            }
            fields.addAll(0, own);
        }
        return fields;
    }
}
