// Stand-in for Sigmob's text utils: empty checks.
package com.sigmob.sdk.base.utils;

public final class TextUtils2 {
    public static boolean isEmpty(CharSequence s) { return s == null || s.length() == 0; }
    public static boolean isNotEmpty(CharSequence s) { return !isEmpty(s); }
}
