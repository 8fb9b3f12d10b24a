/*
 * Answers two device questions: whether either of two version system properties is set, and which
 * package provides WebView, trying three sources in turn. sequenceMap is a fixed lookup table
 * filled once at class load.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.crypto.tink.shaded.protobuf.d2_2;

import db.AdLogger;

import java.lang.reflect.Method;
import java.util.HashMap;

public abstract class DeviceUtils2 {
    /**
     * Keys 0 through 13 map to 1 through 14, and keys -11 through -2 map to 15 through 24, giving
     * 24 entries with boxed Integer keys.
     */
    public static final HashMap sequenceMap;

    static {
        HashMap hashMap = new HashMap();
        sequenceMap = hashMap;
        hashMap.put(0, 1);
        hashMap.put(1, 2);
        hashMap.put(2, 3);
        hashMap.put(3, 4);
        hashMap.put(4, 5);
        hashMap.put(5, 6);
        hashMap.put(6, 7);
        hashMap.put(7, 8);
        hashMap.put(8, 9);
        hashMap.put(9, 10);
        hashMap.put(10, 11);
        hashMap.put(11, 12);
        hashMap.put(12, 13);
        hashMap.put(13, 14);
        hashMap.put(-11, 15);
        hashMap.put(-10, 16);
        hashMap.put(-9, 17);
        hashMap.put(-8, 18);
        hashMap.put(-7, 19);
        hashMap.put(-6, 20);
        hashMap.put(-5, 21);
        hashMap.put(-4, 22);
        hashMap.put(-3, 23);
        hashMap.put(-2, 24);
    }

    /**
     * Returns true when either property lookup yields non-empty text, and false only when both
     * come back null or empty.
     */
    public static boolean isMiui() {
        return (TextUtils.isEmpty(d2_2.p("ro.miui.ui.version.code", null)) && TextUtils.isEmpty(d2_2.p("ro.miui.ui.version.name", null))) ? false : true;
    }

    /**
     * Returns the first answer from three sources: the platform call, the androidx.webkit helper
     * found by reflection, or the first installed package from a fixed list. Returns null when all
     * three fail.
     */
    public static String getWebViewPackageName(Context context) {
        try {
            PackageInfo currentWebViewPackage = WebView.getCurrentWebViewPackage();
            if (currentWebViewPackage != null) {
                return currentWebViewPackage.packageName;
            }
        } catch (Exception e) {
            AdLogger.warn("DeviceUtils", "error", e);
            AdLogger.error("DeviceUtils", "get web view package exception", e);
        }
        try {
            // Through reflection this path works only when androidx.webkit is on the classpath,
            // and any other failure is swallowed so the list fallback still runs.
            Class<?> cls = Class.forName("androidx.webkit.WebViewCompat");
            Method method = cls.getMethod("getCurrentWebViewPackage", Context.class);
            Object invoke = method.invoke(null, context);
            if (invoke instanceof PackageInfo) {
                return ((PackageInfo) invoke).packageName;
            }
        } catch (ClassNotFoundException e2) {
            AdLogger.error("DeviceUtils", "get WebViewCompat exception", e2);
        } catch (Throwable th) {
        }
        // Falls back to the first installed known WebView provider.
        PackageManager packageManager = context.getPackageManager();
        for (String str : new String[]{"com.google.android.webview", "com.android.webview", "com.android.chrome", "org.mozilla.firefox", "com.opera.browser"}) {
            try {
                // getPackageInfo throws when the package is not installed, so the first installed
                // name in list order wins.
                packageManager.getPackageInfo(str, 0);
                return str;
            } catch (Exception unused) {
            }
        }
        AdLogger.info("DeviceUtils", "get web view package null");
        return null;
    }
}
