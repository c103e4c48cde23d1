/* Stand-in for the platform's AsyncTaskExecutor: the bean that the storage library looks up; the project calls none of its members. */
package com.goldgov.kduck.base.core.async;

public class AsyncTaskExecutor {
}
