/*
 * Static text and logging helpers: two join a value to a prefix or suffix, and three log errors,
 * two of them by forwarding to logException.
 */
package ComposeNodeHelpers;

import android.util.Log;

public final class ComposeNodeHelper {
    private static final String TAG = "ComposeNodeHelper";

    public static String formatMessage(int value, String prefix) {
        return prefix + value;
    }

    public static String appendAndBuild(StringBuilder sb, boolean value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static void logException(String message, Throwable t) {
        // The throwable's text ends the message, and its stack trace follows it.
        Log.e(TAG, message + t, t);
    }

    public static void logThrowable(String message, Throwable t) {
        logException(message, t);
    }

    public static void logError(String message, Throwable t) {
        logException(message, t);
    }
}
