/*
 * Gson helpers that turn JSON into objects and return null instead of throwing. parseList and the
 * typed fromJson log the failure through AdLogger, while the plain fromJson swallows it silently.
 * A shared Gson serves general reads. Per-name instances are created lazily and cached in a
 * concurrent map.
 */
package app.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import db.AdLogger;

public final class JsonUtils {
    public static final Gson gson = new Gson();

    // One Gson a model type name, for the ad models' own reads and writes.
    public static final Map<String, Gson> cache = new ConcurrentHashMap<>();

    public static List parseList(String json, Type type) {
        // Null or empty input returns null before Gson is called.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            AdLogger.logException("JsonUtils", "parseList", e);
            return null;
        }
    }

    public static Gson getGson(Class type, String typeName) {
        // computeIfAbsent creates each name's Gson once, even when callers race on the same name.
        return cache.computeIfAbsent(typeName, name -> new Gson());
    }

    public static String getTag(String typeName) {
        return "Json-" + typeName;
    }

    public static Object fromJson(Class type, String json, String typeName) {
        try {
            return getGson(type, typeName).fromJson(json, type);
        } catch (Exception e) {
            AdLogger.logError(getTag(typeName), "deserialize exception, class: " + type.getCanonicalName(), e);
            return null;
        }
    }

    public static Object fromJson(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
