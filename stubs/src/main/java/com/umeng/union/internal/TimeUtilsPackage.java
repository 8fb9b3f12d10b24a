// Stand-in for Umeng union's TimeUtils holder: formats the time elapsed since a start mark.
package com.umeng.union.internal;

import android.os.SystemClock;

public final class TimeUtilsPackage {
    public static final class TimeUtils {
        public static String formatElapsed(long start) {
            return (SystemClock.elapsedRealtime() - start) + "ms";
        }
    }
}
