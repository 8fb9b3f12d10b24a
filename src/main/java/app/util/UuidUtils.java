/*
 * Generates random UUID strings, holding the class monitor while each one is built.
 */
package app.util;

import android.text.TextUtils;

import adconfig.AdConfigManager;

import java.util.UUID;

public abstract class UuidUtils {
    public static final AdConfigManager lock;

    static {
        lock = new AdConfigManager(4);
    }

    public static String newUuid() {
        if (TextUtils.isEmpty("")) {
            synchronized (UuidUtils.class) {
                // Yields the 36-character hyphenated text form of a random version-4 UUID.
                String str = UUID.randomUUID().toString();
                return str;
            }
        }
        return "";
    }
}
