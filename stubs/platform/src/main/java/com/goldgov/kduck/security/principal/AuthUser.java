/* Stand-in for the platform's AuthUser: the signed-in user. */
package com.goldgov.kduck.security.principal;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class AuthUser {

    private final String userId;

    private final String userDisplayName;
}
