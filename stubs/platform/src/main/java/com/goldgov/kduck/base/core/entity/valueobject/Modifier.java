/* Stand-in for the platform's Modifier: who changes a record. */
package com.goldgov.kduck.base.core.entity.valueobject;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class Modifier {

    private final String modifyUserId;

    private final String modifyUserName;
}
