/* Stand-in for the platform's MultiSelection: the options chosen for a field, read and written as a JSON array. */
package com.goldgov.framework.cp.core.dto;

import java.util.ArrayList;
import java.util.stream.Collectors;

public class MultiSelection extends ArrayList<SelectOption> {

    public MultiSelection addOption(String id, String title) {
        SelectOption option = new SelectOption();
        option.setId(id);
        option.setTitle(title);
        add(option);
        return this;
    }

    /** The option codes joined by commas, as an entity stores them. */
    public String getValue() {
        return stream().map(SelectOption::getId).collect(Collectors.joining(","));
    }
}
