// Stand-in for the fusion SDK's switch helper: a server switch is on when it is 1.
package com.dalrilor.fusion;

public final class SwitchUtil {
    public static boolean isOn(int value) {
        return value == 1;
    }
}
