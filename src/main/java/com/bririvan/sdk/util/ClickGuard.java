/*
 * Static debounce check that reports whether a call with the same code repeats within a time
 * window.
 */
package com.bririvan.sdk.util;

public class ClickGuard {
    public static long lastClickTime = 0;

    public static int lastClickCode = -1;
    public static long interval = 500L;

    public static boolean isRepeatClick(int num) {
        return isRepeatClick(num, 500L);
    }

    public static boolean isRepeatClick(int num, long l) {
        long curTime = System.currentTimeMillis();
        long cTime = lastClickTime;
        // A rejected call does not update lastClickTime, so the window runs from the last accepted
        // call: with the 500 ms default, accepted at 1000 ms, a repeat at 1400 is rejected and one
        // at 1600 is accepted; a different code is always accepted and becomes the new code.
        if (lastClickCode == num && cTime > 0 && curTime - cTime < l) {
            Logger2.logInfo("短时间内按钮或接口多次执行无效");
            return true;
        } else {
            lastClickTime = curTime;
            lastClickCode = num;
            return false;
        }
    }
}
