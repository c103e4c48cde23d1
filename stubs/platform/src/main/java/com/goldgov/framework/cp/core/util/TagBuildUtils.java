/* Stand-in for the platform's TagBuildUtils: moves label values (dynamic fields) between view objects and labels. */
package com.goldgov.framework.cp.core.util;

import cn.kduck.label.client.domain.entity.BusinessLabel;

import com.goldgov.framework.cp.core.dto.DynamicFields;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

public final class TagBuildUtils {

    private TagBuildUtils() {
    }

    /** The label filters of a list request: its dynamic fields, when it has any. */
    public static List<BusinessLabel> buildQuery(Object request) {
        BeanWrapper wrapper = new BeanWrapperImpl(request);
        Object fields = wrapper.isReadableProperty("dynamicFields") ? wrapper.getPropertyValue("dynamicFields") : null;
        return fields instanceof DynamicFields ? toLabels((DynamicFields) fields) : Collections.emptyList();
    }

    public static List<BusinessLabel> toLabels(DynamicFields dynamicFields) {
        return dynamicFields.entrySet().stream()
                .map(e -> new BusinessLabel(null, e.getKey(), String.valueOf(e.getValue()))).collect(Collectors.toList());
    }

    /** Writes each dynamic field to the view object's property of the same name, where it has one. */
    public static void reverse(Object vo, DynamicFields dynamicFields) {
        if (dynamicFields == null) {
            return;
        }
        BeanWrapper wrapper = new BeanWrapperImpl(vo);
        dynamicFields.forEach((name, value) -> {
            if (wrapper.isWritableProperty(name)) {
                wrapper.setPropertyValue(name, value);
            }
        });
    }
}
