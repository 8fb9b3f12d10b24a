package admodel;

import com.zeus.gmc.sdk.mobileads.columbus.gson.g;

import java.io.StringWriter;
import java.util.Map;

import app.util.JsonUtils;

import db.AdLogger;

import json.JsonWriter;

public abstract class JsonSerializable implements Serializable2 {
    public abstract String getTypeName();

    @Override
    public final String toString() {
        String typeName = getTypeName();
        Map cache = JsonUtils.cache;
        try {
            g gson = JsonUtils.getGson(getClass(), typeName);
            Class type = getClass();
            StringWriter writer = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(writer);
            jsonWriter.serializeNulls = false;
            gson.m(this, type, jsonWriter);
            return writer.toString();
        } catch (Exception e) {
            AdLogger.logError(JsonUtils.getTag(typeName), "serialize exception, class: " + getClass().getCanonicalName(), e);
            return null;
        }
    }
}
