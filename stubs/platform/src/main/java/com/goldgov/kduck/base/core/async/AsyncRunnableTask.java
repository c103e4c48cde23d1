/* Stand-in for the platform's AsyncRunnableTask: a task for the platform's AsyncTaskExecutor. */
package com.goldgov.kduck.base.core.async;

public abstract class AsyncRunnableTask implements Runnable {
}
