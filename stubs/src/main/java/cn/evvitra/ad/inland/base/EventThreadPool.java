// Stand-in for the ad SDK's report-event thread: its executor and whether events wait to be sent.
package cn.evvitra.ad.inland.base;

import java.util.concurrent.ExecutorService;

public final class EventThreadPool {
    public static volatile ExecutorService executor;
    public static volatile boolean hasPendingEvents;
}
