/* Stand-in for the platform's BizConfig: what a business module contains. */
package com.goldgov.framework.cp.core.config;

import com.goldgov.framework.cp.core.dto.OptionItem;

import java.util.List;
import java.util.Map;

public interface BizConfig<T extends BizConfig<T>> {

    Map<String, List<OptionItem>> fixDictItems();

    String bizCode();

    boolean containsLinkObject();

    boolean containsValueObject();

    boolean containsDynamicFields();
}
