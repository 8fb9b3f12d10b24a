/*
 * Persists ad counters in one SharedPreferences file: request count, successful-request count,
 * show count, click count and accumulated fill delay. Writers go through putValue, which picks a
 * typed put by the value's runtime class and finishes through the compat helper; readers go
 * through getValue, which returns the stored value only when the key exists. The increment methods
 * read and then write under the class lock so concurrent updates are not lost, and resetStats
 * writes zeros to all five keys.
 */
package com.bririvan.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Method;

public class AdStatsStore {

    /**
     * Resolves the apply method once, in the static initializer of applyMethod, and falls back to
     * commit() for a write whenever that field is null or the call fails.
     */
    public static class AdStatsEditorCompat {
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

        /**
         * Any throwable from the reflective call is swallowed and execution falls through to
         * commit(), so the edit is still written, synchronously.
         */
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
     * The runtime class of the value picks the typed put; any other type is stored as its
     * toString() string, and a null value throws NullPointerException there. Each call opens its
     * own editor and finishes it, so several puts are not batched.
     */
    public static void putValue(Context context, String key, Object defaultValue) {
        SharedPreferences.Editor editor = context.getSharedPreferences("DM_SDK_ADS_SHARED_NAME", 0).edit();

        if (defaultValue instanceof String) {
            editor.putString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            editor.putInt(key, ((Integer) defaultValue).intValue());
        } else if (defaultValue instanceof Float) {
            editor.putFloat(key, ((Float) defaultValue).floatValue());
        } else if (defaultValue instanceof Long) {
            editor.putLong(key, ((Long) defaultValue).longValue());
        } else if (defaultValue instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) defaultValue).booleanValue());
        } else {
            editor.putString(key, defaultValue.toString());
        }
        AdStatsEditorCompat.applyOrCommit(editor);
    }

    /**
     * The class of defaultValue chooses the typed getter, so callers must pass the same boxed type
     * the key was written with; getFillDelayTime passes 0L so it reads through getLong. A missing
     * key, or a default of any other class, returns defaultValue unchanged.
     */
    public static Object getValue(Context context, String key, Object defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences("DM_SDK_ADS_SHARED_NAME", 0);
        if (hasKey(context, key)) {
            if (defaultValue instanceof String) {
                return preferences.getString(key, (String) defaultValue);
            }
            if (defaultValue instanceof Integer) {
                return Integer.valueOf(preferences.getInt(key,
                    ((Integer) defaultValue).intValue()));
            }
            if (defaultValue instanceof Boolean) {
                return Boolean.valueOf(preferences.getBoolean(key,
                    ((Boolean) defaultValue).booleanValue()));
            }
            if (defaultValue instanceof Float) {
                return Float.valueOf(preferences.getFloat(key,
                    ((Float) defaultValue).floatValue()));
            }
            if (defaultValue instanceof Long) {
                return Long.valueOf(preferences.getLong(key,
                    ((Long) defaultValue).longValue()));
            }
        }
        return defaultValue;
    }

    public static boolean hasKey(Context context, String key) {
        return context.getSharedPreferences("DM_SDK_ADS_SHARED_NAME", 0).contains(key);
    }

    /**
     * The read and the write share the AdStatsStore class lock, so two threads cannot both read 4
     * and both write 5; an absent key reads as 0 and becomes 1.
     */
    public static synchronized void increaseRequestAdCount(Context context) {
        synchronized (AdStatsStore.class) {
            int count = getRequestAdCount(context);
            putValue(context, "DM_SDK_ADS_REQUEST_AD_COUNT",
                Integer.valueOf(count + 1));
        }
    }

    public static synchronized void increaseRequestAdSuccessCount(Context context) {
        synchronized (AdStatsStore.class) {
            int count = getRequestAdSuccessCount(context);
            putValue(context, "DM_SDK_ADS_REQUEST_AD_SUCCESS_COUNT",
                Integer.valueOf(count + 1));
        }
    }

    /**
     * Adds to the running total rather than replacing it: a stored 1200 plus a delay of 300 stores
     * 1500.
     */
    public static synchronized void saveFillDelayTime(Context context, long delay) {
        synchronized (AdStatsStore.class) {
            long fillDelayTime = getFillDelayTime(context);
            putValue(context, "DM_SDK_ADS_FILL_DELAY_TIME",
                Long.valueOf(fillDelayTime + delay));
        }
    }

    public static synchronized void increaseAdShowCount(Context context) {
        synchronized (AdStatsStore.class) {
            int adShowCount = getAdShowCount(context);
            putValue(context, "DM_SDK_ADS_AD_SHOW_COUNT",
                Integer.valueOf(adShowCount + 1));
        }
    }

    public static synchronized void increaseAdClickCount(Context context) {
        synchronized (AdStatsStore.class) {
            int adClickCount = getAdClickCount(context);
            putValue(context, "DM_SDK_ADS_AD_CLICK_COUNT",
                Integer.valueOf(adClickCount + 1));
        }
    }

    public static long getFillDelayTime(Context context) {
        return ((Long) getValue(context, "DM_SDK_ADS_FILL_DELAY_TIME",
            0L)).longValue();
    }

    public static int getRequestAdCount(Context context) {
        return ((Integer) getValue(context, "DM_SDK_ADS_REQUEST_AD_COUNT",
            0)).intValue();
    }

    public static int getRequestAdSuccessCount(Context context) {
        return ((Integer) getValue(context, "DM_SDK_ADS_REQUEST_AD_SUCCESS_COUNT",
            0)).intValue();
    }

    public static int getAdShowCount(Context context) {
        return ((Integer) getValue(context, "DM_SDK_ADS_AD_SHOW_COUNT", 0)).intValue();
    }

    public static int getAdClickCount(Context context) {
        return ((Integer) getValue(context, "DM_SDK_ADS_AD_CLICK_COUNT", 0)).intValue();
    }

    /**
     * Writes zero values instead of removing keys, so hasKey stays true afterwards and every
     * getter reads 0; each put is a separate write, and this method does not take the class lock.
     */
    public static void resetStats(Context context) {
        Logger2.logError("开始重置统计数据");
        putValue(context, "DM_SDK_ADS_FILL_DELAY_TIME", 0L);
        putValue(context, "DM_SDK_ADS_AD_SHOW_COUNT", 0);
        putValue(context, "DM_SDK_ADS_AD_CLICK_COUNT", 0);
        putValue(context, "DM_SDK_ADS_REQUEST_AD_SUCCESS_COUNT", 0);
        putValue(context, "DM_SDK_ADS_REQUEST_AD_COUNT", 0);
    }
}
