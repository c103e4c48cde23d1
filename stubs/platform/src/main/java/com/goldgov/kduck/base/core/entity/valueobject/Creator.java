/* Stand-in for the platform's Creator: who creates a record. */
package com.goldgov.kduck.base.core.entity.valueobject;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class Creator {

    private final String createUserId;

    private final String createUserName;
}
