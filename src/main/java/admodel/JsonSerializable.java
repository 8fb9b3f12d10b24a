/*
 * Base for model objects that print themselves as JSON: toString gets a Gson from JsonUtils, keyed
 * by the class and the subclass's type name, and writes the object with it.
 */
package admodel;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.Serializable;
import java.io.StringWriter;
import java.util.Map;

import app.util.JsonUtils;

import db.AdLogger;


public abstract class JsonSerializable implements Serializable {
    public abstract String getTypeName();

    @Override
    public final String toString() {
        String typeName = getTypeName();
        Map cache = JsonUtils.cache;
        try {
            Gson gson = JsonUtils.getGson(getClass(), typeName);
            Class type = getClass();
            StringWriter writer = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(writer);
            // Fields that are null are left out of the output.
            jsonWriter.setSerializeNulls(false);
            gson.toJson(this, type, jsonWriter);
            return writer.toString();
        } catch (Exception e) {
            AdLogger.logError(JsonUtils.getTag(typeName), "serialize exception, class: " + getClass().getCanonicalName(), e);
            // On any failure the error is logged and toString returns null instead of a string.
            return null;
        }
    }
}
