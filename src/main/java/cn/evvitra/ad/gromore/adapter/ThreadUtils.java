/*
 * Submits callables to one shared cached thread pool, which reuses idle threads; the Future
 * carries the result or the exception.
 */
package cn.evvitra.ad.gromore.adapter;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ThreadUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static <T> Future<T> runOnThreadPool(Callable<T> callable) {
        return POOL.submit(callable);
    }
}
