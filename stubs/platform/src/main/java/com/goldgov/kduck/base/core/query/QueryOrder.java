/* Stand-in for the platform's QueryOrder: the sort directions. */
package com.goldgov.kduck.base.core.query;

public class QueryOrder {

    public enum SortDirection {
        ascend, descend
    }
}
