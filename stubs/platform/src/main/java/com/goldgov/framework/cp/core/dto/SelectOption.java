/* Stand-in for the platform's SelectOption: one chosen option, its code and its title. */
package com.goldgov.framework.cp.core.dto;

import lombok.Data;

@Data
public class SelectOption {

    private String id;

    private String title;
}
