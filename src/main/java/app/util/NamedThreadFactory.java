/*
 * Builds non-daemon threads with a fixed priority, named from a prefix, the pool name and a
 * running count.
 */
package app.util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final int priority;
    public int threadCount;

    public NamedThreadFactory(String str, int i) {
        this.name = str;
        this.priority = i;
        this.threadCount = 0;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // Counting starts at 1, so the first thread of the "single" pool is named
        // ad-plugin-single-1.
        int i = this.threadCount + 1;
        this.threadCount = i;
        Thread thread = new Thread(runnable, "ad-plugin-" + this.name + "-" + i);
        thread.setDaemon(false);
        thread.setPriority(this.priority);
        return thread;
    }
}
