// Stand-in for Umeng union's ThreadUtils: runs work on a background thread.
package com.umeng.union.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void runInBackground(Runnable r) {
        POOL.execute(r);
    }
}
