/*
 * Stand-in for the platform's BeanCopyMapperConstants: the default mappers between dtos and
 * entities. MultiSelection goes to and from the comma-joined codes (titles are the codes, as no
 * dictionary is served), other objects go to and from JSON strings.
 */
package com.goldgov.framework.cp.core.constant;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.goldgov.framework.cp.core.dto.MultiSelection;
import com.goldgov.kduck.base.core.util.beans.BeanCopyMapper;

import java.util.function.BiFunction;
import java.util.function.BiPredicate;

import org.springframework.beans.BeanUtils;

public final class BeanCopyMapperConstants {

    private static final ObjectMapper JSON = new ObjectMapper();

    public static final BeanCopyMapper[] DEFAULT_MAPPERS = {
            mapper((from, to) -> from == MultiSelection.class && to == String.class, (value, to) -> ((MultiSelection) value).getValue()),
            mapper((from, to) -> from == String.class && to == MultiSelection.class, (value, to) -> {
                MultiSelection selection = new MultiSelection();
                for (String code : ((String) value).split(",")) {
                    if (!code.isEmpty()) {
                        selection.addOption(code, code);
                    }
                }
                return selection;
            }),
            mapper((from, to) -> to == String.class && !BeanUtils.isSimpleValueType(from), (value, to) -> {
                try {
                    return JSON.writeValueAsString(value);
                } catch (JsonProcessingException e) {
                    throw new IllegalArgumentException(e);
                }
            }),
            mapper((from, to) -> from == String.class && !BeanUtils.isSimpleValueType(to), (value, to) -> {
                try {
                    return JSON.readValue((String) value, to);
                } catch (JsonProcessingException e) {
                    throw new IllegalArgumentException(e);
                }
            })
    };

    private BeanCopyMapperConstants() {
    }

    private static BeanCopyMapper mapper(BiPredicate<Class<?>, Class<?>> supports, BiFunction<Object, Class<?>, Object> map) {
        return new BeanCopyMapper() {
            @Override
            public boolean supports(Class<?> sourceType, Class<?> targetType) {
                return supports.test(sourceType, targetType);
            }

            @Override
            public Object map(Object value, Class<?> targetType) {
                return map.apply(value, targetType);
            }
        };
    }
}
