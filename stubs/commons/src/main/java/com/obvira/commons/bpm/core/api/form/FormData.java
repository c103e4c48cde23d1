/* Stand-in for the workflow's form data: the readable properties of a business object, by name. */
package com.obvira.commons.bpm.core.api.form;

import java.beans.PropertyDescriptor;
import java.util.HashMap;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

public class FormData extends HashMap<String, Object> {

    public FormData convert(Object bean) {
        BeanWrapper wrapper = new BeanWrapperImpl(bean);
        for (PropertyDescriptor property : wrapper.getPropertyDescriptors()) {
            if (wrapper.isReadableProperty(property.getName()) && !"class".equals(property.getName())) {
                put(property.getName(), wrapper.getPropertyValue(property.getName()));
            }
        }
        return this;
    }
}
