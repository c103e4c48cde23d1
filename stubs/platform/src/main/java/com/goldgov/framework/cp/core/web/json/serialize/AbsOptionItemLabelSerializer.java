/* Stand-in for the platform's AbsOptionItemLabelSerializer: a serializer made anew for each property it writes. */
package com.goldgov.framework.cp.core.web.json.serialize;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.ContextualSerializer;

public abstract class AbsOptionItemLabelSerializer<T> extends JsonSerializer<T> implements ContextualSerializer {

    protected String property;

    @Override
    public JsonSerializer<?> createContextual(SerializerProvider provider, BeanProperty beanProperty) {
        return beanProperty == null ? this : getJsonSerializer(beanProperty.getName());
    }

    protected abstract JsonSerializer<?> getJsonSerializer(String property);
}
