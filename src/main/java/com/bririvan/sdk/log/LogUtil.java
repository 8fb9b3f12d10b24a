/*
 * Queries the SDK-wide runtime settings for the show-log flag on each call.
 */
package com.bririvan.sdk.log;

import com.bririvan.sdk.config2.SdkGlobals;

public class LogUtil {
    public static void checkLogSwitch(String str) {
        SdkGlobals.getRuntimeSettings().isShowLog();
    }
}
