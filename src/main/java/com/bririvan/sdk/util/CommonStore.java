/*
 * Persists SDK-wide values in a SharedPreferences file separate from the ad statistics: status bar
 * height, a permission-request time, device identifiers, config version and time, and a
 * third-party app id. Every save goes through putValue and every read through getValue, using the
 * same typed dispatch and apply-or-commit fallback as the ad statistics store. String getters
 * default to "" and numeric ones to 0, so absent keys read as empty or zero.
 */
package com.bririvan.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bririvan.sdk.startup.CacheConstants;

import java.lang.reflect.Method;

public class CommonStore {
    /**
     * applyMethod is resolved once when this nested class is initialised; a null result or a
     * failing reflective call leads to commit() for that write.
     */
    public static class CommonEditorCompat {
        public static final Method applyMethod = findApplyMethod();

        // Looked up reflectively; commit() is used when it is not found.
        public static Method findApplyMethod() {
            Method apply = null;
            try {
                apply = SharedPreferences.class.getMethod("apply",
                    new Class[0]);
            } catch (NoSuchMethodException e) {
            }
            return apply;
        }

        public static void applyOrCommit(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor, new Object[0]);
                    return;
                }
            } catch (Throwable th) {
            }
            editor.commit();
        }
    }

    /**
     * Any class other than the five handled ones is stored as a string through toString(), and a
     * null value throws NullPointerException at that call.
     */
    public static void putValue(Context context, String key, Object defaultValue) {
        SharedPreferences.Editor edit = context.getSharedPreferences(
            "DM_SDK_COMMON_SHARED_NAME", 0).edit();
        if (defaultValue instanceof String) {
            edit.putString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            edit.putInt(key, ((Integer) defaultValue).intValue());
        } else if (defaultValue instanceof Float) {
            edit.putFloat(key, ((Float) defaultValue).floatValue());
        } else if (defaultValue instanceof Long) {
            edit.putLong(key, ((Long) defaultValue).longValue());
        } else if (defaultValue instanceof Boolean) {
            edit.putBoolean(key, ((Boolean) defaultValue).booleanValue());
        } else {
            edit.putString(key, defaultValue.toString());
        }
        CommonEditorCompat.applyOrCommit(edit);
    }

    /**
     * Returns the stored value only when the key exists and defaultValue is one of the five
     * handled classes; the default's class selects the getter, so reads must use the type the key
     * was saved with.
     */
    public static Object getValue(Context context, String key, Object defaultValue) {
        SharedPreferences store = context.getSharedPreferences(
            "DM_SDK_COMMON_SHARED_NAME", 0);
        if (hasKey(context, key)) {
            if (defaultValue instanceof String) {
                return store.getString(key, (String) defaultValue);
            }
            if (defaultValue instanceof Integer) {
                return Integer.valueOf(store.getInt(key,
                    ((Integer) defaultValue).intValue()));
            }
            if (defaultValue instanceof Boolean) {
                return Boolean.valueOf(store.getBoolean(key,
                    ((Boolean) defaultValue).booleanValue()));
            }
            if (defaultValue instanceof Float) {
                return Float.valueOf(store.getFloat(key,
                    ((Float) defaultValue).floatValue()));
            }
            if (defaultValue instanceof Long) {
                return Long.valueOf(store.getLong(key,
                    ((Long) defaultValue).longValue()));
            }
        }
        return defaultValue;
    }

    public static boolean hasKey(Context context, String key) {
        return context.getSharedPreferences("DM_SDK_COMMON_SHARED_NAME",
            0).contains(key);
    }

    public static void saveStatusBarHeight(Context context, int height) {
        putValue(context, "DM_SDK_COMMON_STATUS_BAR_HEIGHT", Integer.valueOf(
            height));
    }

    /**
     * Stores the current time plus CacheConstants.permissionRequestInterval, so the saved value
     * lies in the future: at 10,000 ms with an interval of 5,000 it stores 15,000.
     */
    public static void saveRequestPermissionTime(Context context) {
        putValue(context, "DM_SDK_COMMON_REQUEST_PERMISSION_TIME", Long.valueOf(
            System.currentTimeMillis() + CacheConstants.permissionRequestInterval));
    }

    public static void saveAndroidId(Context context, String id) {
        putValue(context, "DM_SDK_COMMON_ANDROID_ID", id);
    }

    public static void saveImei(Context context, String imei) {
        putValue(context, "DM_SDK_COMMON_IMEI", imei);
    }

    public static void saveOaid(Context context, String oaid) {
        putValue(context, "DM_SDK_COMMON_OAID", oaid);
    }

    public static void saveConfigVersion(Context context, String version) {
        putValue(context, "DM_SDK_COMMON_CONFIG_VERSION", version);
    }

    /**
     * saveConfigTime and saveConfigTimeNow write the same key; the second only supplies the
     * current clock as the value.
     */
    public static void saveConfigTime(Context context, long time) {
        putValue(context, "DM_SDK_COMMON_CONFIG_TIME", Long.valueOf(time));
    }

    public static void saveConfigTimeNow(Context context) {
        putValue(context, "DM_SDK_COMMON_CONFIG_TIME", Long.valueOf(System.currentTimeMillis()));
    }

    public static void saveThirdWxAppId(Context context, String thirdWxAppId) {
        putValue(context, "DM_SDK_COMMON_THIRD_WX_APP_ID", thirdWxAppId);
    }

    /**
     * Reads 0 when the height was never saved.
     */
    public static int getStatusBarHeight(Context context) {
        return ((Integer) getValue(context, "DM_SDK_COMMON_STATUS_BAR_HEIGHT",
            0)).intValue();
    }

    public static long getRequestPermissionTime(Context context) {
        return ((Long) getValue(context, "DM_SDK_COMMON_REQUEST_PERMISSION_TIME",
            0L)).longValue();
    }

    public static String getAndroidId(Context context) {
        return (String) getValue(context, "DM_SDK_COMMON_ANDROID_ID", "");
    }

    public static String getImei(Context context) {
        return (String) getValue(context, "DM_SDK_COMMON_IMEI", "");
    }

    public static String getOaid(Context context) {
        return (String) getValue(context, "DM_SDK_COMMON_OAID", "");
    }

    public static String getConfigVersion(Context context) {
        return (String) getValue(context, "DM_SDK_COMMON_CONFIG_VERSION", "");
    }

    public static long getConfigTime(Context context) {
        return ((Long) getValue(context, "DM_SDK_COMMON_CONFIG_TIME", 0L))
            .longValue();
    }

    public static String getThirdWxAppId(Context context) {
        return (String) getValue(context, "DM_SDK_COMMON_THIRD_WX_APP_ID", "");
    }
}
