// Stand-in for the fusion SDK's string helper.
package com.dalrilor.fusion;

public final class StringUtil {
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
