/*
 * Writes error-level lines to the Android log under the tag LogEvvitra, but only after
 * setSdkOpenLog(true) is called; by default nothing is printed. Each line is prefixed with the
 * thread name and with the file and line of the first caller outside this class. Text over 4000
 * characters is split across several log calls.
 */
package cn.evvitra.ad.gromore.adapter;

import android.util.Log;

public class LogEvvitraDemo {
    private static String TAG = "LogEvvitra";
    /**
     * Both prefix switches start on and have no setters here, so the thread and caller prefixes
     * are always added.
     */
    private static boolean switchThread = true;
    private static boolean switchFileLineNumber = true;
    private static boolean isSdkOpenLog = false;
    private static int MIN_STACK_OFFSET = 3;


    public static void setSdkOpenLog(boolean sdkOpenLog) {
        isSdkOpenLog = sdkOpenLog;
    }

    public static void e(String msg) {
        printLog(Log.ERROR, msg);
    }

    // index of the first stack frame outside this class
    private static int getStackOffset(StackTraceElement[] trace) {
        // Scanning starts at index 3; if every frame from there on belongs to this class, index 2
        // is used instead.
        for (int i = MIN_STACK_OFFSET; i < trace.length; i++) {
            StackTraceElement e = trace[i];
            if (!"cn.evvitra.ad.gromore.adapter.LogEvvitraDemo".equals(e.getClassName())) {
                return i;
            }
        }
        return 2;
    }

    private static void printLog(int type, String msg) {
        if (isSdkOpenLog) {
            StringBuilder sb = new StringBuilder();
            Thread thread = Thread.currentThread();
            if (switchThread) {
                sb.append("LogEvvitra:<");
                sb.append(thread.getName());
                sb.append("> ");
            }

            if (switchFileLineNumber) {
                StackTraceElement[] trace = thread.getStackTrace();
                StackTraceElement caller = trace[getStackOffset(trace)];

                sb.append("[");
                sb.append(caller.getFileName());
                sb.append(":");
                sb.append(caller.getLineNumber());
                sb.append("] ");
            }
            sb.append(msg);

            // For a 9000-character message, the loop prints 0 to 4000, then 4000 to 8000, then
            // 8000 to 9000, and stops once offset reaches 12000.
            int max_str_length = 4000;
            int str_length = sb.length();
            if (str_length <= max_str_length) {
                Log.println(type, TAG, sb.toString());
                return;
            }
            int offset = 0;

            // print in chunks of max_str_length characters
            while (offset <= str_length) {
                if ((offset + max_str_length) < str_length)
                    Log.println(type, TAG, sb.substring(offset, max_str_length + offset));
                else
                    Log.println(type, TAG, sb.substring(offset, str_length));

                offset += max_str_length;
            }
        }
    }
}
