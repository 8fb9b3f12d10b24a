/*
 * Sends SDK log messages under the tag DM_SDK_ADS. Only logError prints, and only when the runtime
 * settings have debug or show-log turned on; the debug and info methods read the same flags and
 * output nothing.
 */
package com.bririvan.sdk.click;

import android.util.Log;

import com.bririvan.sdk.config2.SdkGlobals;

public class AdLog {

    //只读取日志开关,不输出日志
    public static void logDebug(String msg) {
        if (!SdkGlobals.getRuntimeSettings().isDebug()) {
            SdkGlobals.getRuntimeSettings().isShowLog();
        }
    }

    //只读取日志开关,不输出日志
    public static void logInfo(String msg) {
        if (!SdkGlobals.getRuntimeSettings().isDebug()) {
            SdkGlobals.getRuntimeSettings().isShowLog();
        }
    }

    public static void logError(String msg) {
        if (SdkGlobals.getRuntimeSettings().isDebug() || SdkGlobals.getRuntimeSettings().isShowLog()) {
            Log.e("DM_SDK_ADS", msg);
        }
    }
}
