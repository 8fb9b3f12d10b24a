package app.util;

import com.google.gson.Gson;

import db.AdLogger;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One Gson a model type name, kept for reuse, and the reads that log and give null on bad input.
 */
public final class JsonUtils {

    public static final Map<String, Gson> cache = new ConcurrentHashMap<>();

    public static Gson getGson(Class type, String typeName) {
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
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
