/*
 * Stand-in for the platform's BeanCopyUtils: copies properties by name; a value whose type does not
 * fit the target goes through the first mapper that supports the pair, or is left out.
 */
package com.goldgov.kduck.base.core.util.beans;

import java.beans.PropertyDescriptor;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.util.ClassUtils;

public final class BeanCopyUtils {

    private BeanCopyUtils() {
    }

    public static void copyProperties(Object source, Object target, BeanCopyMapper... mappers) {
        BeanWrapper from = new BeanWrapperImpl(source);
        BeanWrapper to = new BeanWrapperImpl(target);
        for (PropertyDescriptor property : to.getPropertyDescriptors()) {
            String name = property.getName();
            if (!to.isWritableProperty(name) || !from.isReadableProperty(name)) {
                continue;
            }
            Object value = from.getPropertyValue(name);
            Class<?> targetType = property.getPropertyType();
            if (value == null || ClassUtils.isAssignableValue(targetType, value)) {
                if (value != null || !targetType.isPrimitive()) {
                    to.setPropertyValue(name, value);
                }
                continue;
            }
            for (BeanCopyMapper mapper : mappers) {
                if (mapper.supports(value.getClass(), targetType)) {
                    to.setPropertyValue(name, mapper.map(value, targetType));
                    break;
                }
            }
        }
    }
}
