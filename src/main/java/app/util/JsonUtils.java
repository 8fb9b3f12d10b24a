package app.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import db.AdLogger;

public final class JsonUtils {
    public static final Gson gson = new Gson();

    public static List parseList(String json, Type type) {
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
}
