package com.bririvan.sdk.startup;

/**
 * The SDK's timing settings, in milliseconds.
 */
public final class CacheConstants {
    /** How often the union config is polled. */
    public static long configRequestInterval = 30 * 60 * 1000L;
    /** How often a heartbeat is sent while the app is in front. */
    public static long heartbeatInterval = 5 * 60 * 1000L;
    /** How long after a permission request the SDK waits before asking again. */
    public static long permissionRequestInterval = 48 * 60 * 60 * 1000L;
    /** How long a cached video file stays valid after the time in its name. */
    public static long videoCacheDuration = 3 * 24 * 60 * 60 * 1000L;

    private CacheConstants() {
    }
}
