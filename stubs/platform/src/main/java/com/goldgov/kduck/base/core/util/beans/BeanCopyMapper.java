/* Stand-in for the platform's bean copy mapper: converts a property whose source and target types differ. */
package com.goldgov.kduck.base.core.util.beans;

public interface BeanCopyMapper {

    boolean supports(Class<?> sourceType, Class<?> targetType);

    Object map(Object value, Class<?> targetType);
}
