package com.bririvan.sdk.config;

// Request timeouts and cache validity in milliseconds; the union config overwrites them with its positive values.
public class AdTimeoutConfig {
    public static int splashReqTimeout = 3000;
    public static int feedReqTimeout = 5000;
    public static int bannerReqTimeout = 5000;
    public static int interactionReqTimeout = 5000;
    public static int rewardVideoReqTimeout = 8000;
    public static int cacheValidity = 30 * 60 * 1000;
    public static int loadDelaySeconds = 1;
}
