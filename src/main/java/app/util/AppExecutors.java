/*
 * Creates two shared thread pools once at class load, with threads named and prioritized by
 * NamedThreadFactory.
 */
package app.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AppExecutors {
    public static final ThreadPoolExecutor urgentExecutor;
    public static final ThreadPoolExecutor singleExecutor;

    static {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // A SynchronousQueue holds no tasks, so every task starts at once on an idle or new
        // max-priority thread, and idle threads exit after 60 seconds.
        urgentExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, timeUnit, new SynchronousQueue(), new NamedThreadFactory("urgent", 10));
        TimeUnit timeUnit2 = TimeUnit.MILLISECONDS;
        // One normal-priority thread drains an unbounded queue, so tasks run strictly in
        // submission order.
        singleExecutor = new ThreadPoolExecutor(1, 1, 0L, timeUnit2, new LinkedBlockingQueue(), new NamedThreadFactory("single", 5));
    }
}
