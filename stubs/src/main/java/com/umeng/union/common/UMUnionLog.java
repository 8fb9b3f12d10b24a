// Stand-in for Umeng union's UMUnionLog: debug (c) and error (b) log lines to logcat.
package com.umeng.union.common;

import android.util.Log;

public final class UMUnionLog {
    private static boolean enable = true;

    public static boolean isEnable() {
        return enable;
    }

    public static void setEnable(boolean on) {
        enable = on;
    }

    public static void c(String tag, Object... parts) {
        if (enable) Log.d("UMUnion." + tag, join(parts));
    }

    public static void b(String tag, Object... parts) {
        Log.e("UMUnion." + tag, join(parts));
    }

    public static String a(Throwable t) {
        return Log.getStackTraceString(t);
    }

    private static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object p : parts) sb.append(p);
        return sb.toString();
    }
}
