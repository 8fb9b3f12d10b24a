/*
 * Persists the SDK's config version, config time and start ID in one private SharedPreferences
 * file through generic typed helpers. getPreference returns a stored value only when the key
 * exists, choosing the getter by the runtime type of the default. putPreference chooses the putter
 * by the value's type and saves through EditorCompat, which prefers apply() and falls back to
 * commit().
 */
package com.bririvan.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.bririvan.sdk.util.DeviceUtils2;

import java.lang.reflect.Method;

public class ConfigStore {

    // Uses apply() through reflection when it exists, otherwise falls back to commit()
    public static class EditorCompat {
        /**
         * Looked up once when the class loads; null when Editor has no apply(), which sends
         * applyEditor to commit().
         */
        public static final Method applyMethod;

        static {
            applyMethod = findApplyMethod();
        }

        public static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                return null;
            }
        }

        /**
         * If apply() is missing or throws, the edit is written with commit() instead, so the
         * change is saved either way.
         */
        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (Throwable e) {
            }
            editor.commit();
        }
    }

    public static String getConfigVersion(Context context) {
        return (String) getPreference(context, "DM_SDK_PLATFORM_CONFIG_VERSION", "");
    }

    public static long getConfigTime(Context context) {
        // The Long default selects getLong, so the result casts back to Long; it is 0 until a time
        // is set.
        return ((Long) getPreference(context, "DM_SDK_PLATFORM_CONFIG_TIME", 0L)).longValue();
    }

    public static void setConfigVersion(Context context, String str) {
        putPreference(context, "DM_SDK_PLATFORM_CONFIG_VERSION", str);
    }


    public static void setConfigTime(Context context, long j) {
        putPreference(context, "DM_SDK_PLATFORM_CONFIG_TIME", Long.valueOf(j));
    }

    /**
     * Mode 0 is MODE_PRIVATE. For example, a default of "" selects getString, and 0L selects
     * getLong.
     */
    public static Object getPreference(Context context, String str, Object obj) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DM_SDK_PLATFORM_SHARED_NAME", 0);
        // A missing key, or a default of a type outside the five handled, returns the default
        // object unchanged.
        if (hasPreference(context, str)) {
            if (obj instanceof String) {
                return sharedPreferences.getString(str, (String) obj);
            }
            if (obj instanceof Integer) {
                return Integer.valueOf(sharedPreferences.getInt(str, ((Integer) obj).intValue()));
            }
            if (obj instanceof Boolean) {
                return Boolean.valueOf(sharedPreferences.getBoolean(str, ((Boolean) obj).booleanValue()));
            }
            if (obj instanceof Float) {
                return Float.valueOf(sharedPreferences.getFloat(str, ((Float) obj).floatValue()));
            }
            if (obj instanceof Long) {
                return Long.valueOf(sharedPreferences.getLong(str, ((Long) obj).longValue()));
            }
        }
        return obj;
    }

    public static void putPreference(Context context, String str, Object obj) {
        SharedPreferences.Editor editSharedPref = context.getSharedPreferences("DM_SDK_PLATFORM_SHARED_NAME", 0).edit();
        if (obj instanceof String) {
            editSharedPref.putString(str, (String) obj);
        } else if (obj instanceof Integer) {
            editSharedPref.putInt(str, ((Integer) obj).intValue());
        } else if (obj instanceof Float) {
            editSharedPref.putFloat(str, ((Float) obj).floatValue());
        } else if (obj instanceof Long) {
            editSharedPref.putLong(str, ((Long) obj).longValue());
        } else if (obj instanceof Boolean) {
            editSharedPref.putBoolean(str, ((Boolean) obj).booleanValue());
        } else {
            // Any other type is stored as its toString() text; a null value throws
            // NullPointerException here.
            editSharedPref.putString(str, obj.toString());
        }
        EditorCompat.applyEditor(editSharedPref);
    }

    public static boolean hasPreference(Context context, String str) {
        return context.getSharedPreferences("DM_SDK_PLATFORM_SHARED_NAME", 0).contains(str);
    }

    public static String getStartId(Context context) {
        return (String) getPreference(context, "DM_SDK_PLATFORM_START_ID", "");
    }

    public static void setConfigTimeNow(Context context) {
        // Stores epoch milliseconds from the system clock.
        setConfigTime(context, System.currentTimeMillis());
    }

    public static void resetStartId(Context context) {
        // Replaces the start ID with a new UUID on every call; getStartId returns "" until the
        // first reset.
        putPreference(context, "DM_SDK_PLATFORM_START_ID", DeviceUtils2.generateUuid());
    }
}
