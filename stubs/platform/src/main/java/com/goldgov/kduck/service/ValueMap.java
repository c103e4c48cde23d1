/* Stand-in for the platform's ValueMap: a record's values by property name. */
package com.goldgov.kduck.service;

import java.util.HashMap;
import java.util.Map;

public class ValueMap extends HashMap<String, Object> {

    public ValueMap() {
    }

    public ValueMap(Map<String, Object> values) {
        super(values);
    }

    public String getValueAsString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }
}
