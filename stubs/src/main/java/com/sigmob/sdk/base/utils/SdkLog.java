// Stand-in for Sigmob's SdkLog: debug and error lines to logcat.
package com.sigmob.sdk.base.utils;

import android.util.Log;

public final class SdkLog {
    public static void debug(String tag, String msg) { Log.d("Sigmob." + tag, msg); }

    public static void error(String tag, String msg) { Log.e("Sigmob." + tag, msg); }
}
