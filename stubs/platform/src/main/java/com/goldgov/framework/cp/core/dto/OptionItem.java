/* Stand-in for the platform's OptionItem: a fixed dictionary item. */
package com.goldgov.framework.cp.core.dto;

import lombok.Data;

@Data
public class OptionItem {

    private String value;

    private String label;
}
