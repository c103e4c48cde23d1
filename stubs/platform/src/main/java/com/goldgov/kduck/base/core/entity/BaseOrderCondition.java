/* Stand-in for the platform's BaseOrderCondition: a query condition that carries its sort property and direction. */
package com.goldgov.kduck.base.core.entity;

import com.goldgov.kduck.base.core.query.QueryOrder;

public abstract class BaseOrderCondition {

    public abstract String getSortBy();

    public abstract QueryOrder.SortDirection getOrder();
}
