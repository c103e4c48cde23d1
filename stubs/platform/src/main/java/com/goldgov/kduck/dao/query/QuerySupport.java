/* Stand-in for the platform's QuerySupport: a parameterised sub-query. */
package com.goldgov.kduck.dao.query;

import lombok.Getter;

@Getter
public class QuerySupport {

    private final String sql;

    private final Object[] params;

    public QuerySupport(String sql, Object... params) {
        this.sql = sql;
        this.params = params;
    }
}
