// Stand-in for Pangle's plugin logger ZeusLogger: writes to Android's log.
package com.bytedance.pangle.log;

import android.util.Log;

public class ZeusLogger {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
