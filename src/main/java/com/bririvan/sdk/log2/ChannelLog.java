/*
 * Static log helpers gated by the show-log switch from DMAdSdk.config(). Only logError writes
 * anything, to Android's error log under a fixed tag and prefix. The debug and info methods just
 * read the switch.
 */
package com.bririvan.sdk.log2;

import android.util.Log;

import com.bririvan.sdk.platform.DMAdSdk;

public class ChannelLog {

    /**
     * Debug日志：只读取日志开关，不输出内容
     *
     * @param msg 调试信息
     */
    public static void logDebug(String msg) {
        DMAdSdk.config().isShowLog();
    }

    /**
     * Info日志：只读取日志开关，不输出内容
     *
     * @param msg 日志信息字段
     */
    public static void logInfo(String msg) {
        DMAdSdk.config().isShowLog();
    }

    /**
     * 打印ERROR类型日志信息
     *
     * @param msg 日志信息字段
     */
    public static void logError(String msg) {
        if (DMAdSdk.config().isShowLog()) {
            Log.e("DM_SDK_CHANNEL", "快手渠道->" + msg);
        }

    }

}
