/* Stand-in for the platform's Manager: the persistence operations on one entity type. */
package com.goldgov.kduck.base.core.manager;

import com.goldgov.kduck.service.Page;

import java.io.Serializable;
import java.util.List;

public interface Manager<K extends Serializable, T> {

    T get(K id);

    Serializable create(T entity);

    /** Writes the non-null fields of the entity. */
    void update(T entity);

    void removeByIds(K[] ids);

    List<T> list(Object condition, Page page);
}
