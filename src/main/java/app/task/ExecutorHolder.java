/*
 * Shares one thread-pool executor from AppExecutors under a static field.
 */
package app.task;

import app.util.AppExecutors;

import java.util.concurrent.ThreadPoolExecutor;

public abstract class ExecutorHolder {
    public static final ThreadPoolExecutor executor = AppExecutors.singleExecutor;
}
