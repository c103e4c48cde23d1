/* Stand-in for the platform's ExceptionUtils: builds the unchecked business exception (mpe). */
package com.goldgov.kduck.base.core.util;

import lombok.Getter;

public final class ExceptionUtils {

    private ExceptionUtils() {
    }

    public static ProcessException mpe(String message, Throwable cause) {
        return new ProcessException(null, message, cause);
    }

    /** A message format with its arguments; a Throwable as the last argument becomes the cause. */
    public static ProcessException mpe(String code, String message, Object... args) {
        Throwable cause = args.length > 0 && args[args.length - 1] instanceof Throwable ? (Throwable) args[args.length - 1] : null;
        return new ProcessException(code, String.format(message, args), cause);
    }

    @Getter
    public static class ProcessException extends RuntimeException {

        private final String code;

        public ProcessException(String code, String message, Throwable cause) {
            super(message, cause);
            this.code = code;
        }
    }
}
