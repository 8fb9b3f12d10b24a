/*
 * Sends error messages to LogEvvitra.e as one prefixed string.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

public final class LogHelper {

    public static void logError(String prefix, String message) {
        // No separator is added between prefix and message.
        LogEvvitra.e(prefix + message);
    }
}
