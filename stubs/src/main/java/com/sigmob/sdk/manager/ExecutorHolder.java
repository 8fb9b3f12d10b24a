// Stand-in for Sigmob's executor holder: the SDK's background executor.
package com.sigmob.sdk.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static ExecutorService getExecutor() { return EXECUTOR; }
}
