// Stand-in for the ad SDK's timer: runs a task after a delay on its own thread.
package cn.evvitra.ad.inland.base.util.timer;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class EvvitraTimer {
    private static final EvvitraTimer INSTANCE = new EvvitraTimer();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "evvitra-timer");
        t.setDaemon(true);
        return t;
    });

    public static EvvitraTimer getInstance() { return INSTANCE; }

    public void startTimerMillisecond(long delayMillis, Runnable task) {
        executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
