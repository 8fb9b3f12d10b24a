// Stand-in for the Alibaba network SDK's logger, to Android's log.
package anet.channel.util;

import android.util.Log;

import java.util.Arrays;

public final class ALog {
    private ALog() {
    }

    public static void i(String tag, String message, String seqNo, Object... keyValues) {
        Log.i(tag, line(message, seqNo, keyValues));
    }

    public static void w(String tag, String message, String seqNo, Throwable error, Object... keyValues) {
        Log.w(tag, line(message, seqNo, keyValues), error);
    }

    public static void e(String tag, String message, String seqNo, Throwable error, Object... keyValues) {
        Log.e(tag, line(message, seqNo, keyValues), error);
    }

    private static String line(String message, String seqNo, Object[] keyValues) {
        return (seqNo == null ? "" : "[" + seqNo + "] ") + message + (keyValues.length == 0 ? "" : " " + Arrays.toString(keyValues));
    }
}
