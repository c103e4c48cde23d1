/*
 * Stand-in for the platform's sign-in: the current user comes from the request headers X-User-Id
 * and X-User-Name (set by the filter below); a request without them is refused with 401.
 */
package com.goldgov.kduck.security.principal;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.filter.OncePerRequestFilter;

public final class AuthUserHolder {

    public static final String USER_ID_HEADER = "X-User-Id";

    public static final String USER_NAME_HEADER = "X-User-Name";

    private static final ThreadLocal<AuthUser> CURRENT = new ThreadLocal<>();

    private AuthUserHolder() {
    }

    public static AuthUser getAuthUser() {
        return CURRENT.get();
    }

    public static void setAuthUser(AuthUser authUser) {
        CURRENT.set(authUser);
    }

    public static class HeaderFilter extends OncePerRequestFilter {

        @Override
        protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
                throws ServletException, IOException {
            String userId = request.getHeader(USER_ID_HEADER);
            String userName = request.getHeader(USER_NAME_HEADER);
            if (StringUtils.isAnyBlank(userId, userName)) {
                response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "sign-in headers missing");
                return;
            }
            setAuthUser(new AuthUser(userId, userName));
            try {
                chain.doFilter(request, response);
            } finally {
                CURRENT.remove();
            }
        }
    }
}
