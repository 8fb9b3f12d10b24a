/*
 * Writes error messages to the Android log only while the runtime settings' show-log flag is on,
 * under a fixed tag or one given by the caller. It also times named steps by keeping one start
 * time per name in a concurrent map, so different threads can time steps at once.
 */
package com.bririvan.sdk.util;

import android.util.Log;

import com.bririvan.sdk.config2.SdkGlobals;

public class Logger2 {

    public static void logDebug(String str) {
        SdkGlobals.getRuntimeSettings().isShowLog();
    }

    public static void logError(String str) {
        if (SdkGlobals.getRuntimeSettings().isShowLog()) {
            Log.e("DM_SDK_PLATFORM", str);
        }
    }

    public static void logErrorTagged(String str, String str2) {
        if (SdkGlobals.getRuntimeSettings().isShowLog()) {
            Log.e(str, str2);
        }
    }

    public static void logWarnTagged(String str, String str2) {
        SdkGlobals.getRuntimeSettings().isShowLog();
    }

    public static void logInfo(String str) {
        SdkGlobals.getRuntimeSettings().isShowLog();
    }

    /**
     * Keyed by step name. Starting the same name twice keeps only the later start time.
     */
    private static final java.util.Map<String, Long> performanceStarts = new java.util.concurrent.ConcurrentHashMap<>();

    /** Starts timing a named step; takePerformanceEnd logs how long it took. */
    public static void takePerformanceStart(String name) {
        performanceStarts.put(name, System.currentTimeMillis());
    }

    public static void takePerformanceEnd(String name) {
        // Removing the entry means each start is measured once; an end with no matching start, or
        // a second end, logs nothing.
        Long start = performanceStarts.remove(name);
        if (start != null) {
            logDebug(name + " took " + (System.currentTimeMillis() - start) + " ms");
        }
    }
}
