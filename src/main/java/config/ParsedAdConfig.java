/*
 * Writes typed values straight into an ad event's JSONObject; each put method takes value before
 * key and hands both to the private put, which changes json in place.
 */
package config;

import java.util.HashMap;

import org.json.JSONObject;

/** An ad event's JSON with its extras as a map. */
public final class ParsedAdConfig {
    public final JSONObject json;
    public final HashMap extras = new HashMap();

    public ParsedAdConfig(JSONObject json) {
        this.json = json;
    }

    public void putBoolean(Boolean value, String key) {
        put(key, value);
    }

    public void putInt(Integer value, String key) {
        put(key, value);
    }

    public void putLong(Long value, String key) {
        put(key, value);
    }

    public void putString(String value, String key) {
        put(key, value);
    }

    public void putJson(JSONObject value, String key) {
        put(key, value);
    }

    /**
     * Errors from JSONObject.put are swallowed, so a rejected key such as null leaves json
     * unchanged and the caller unaware.
     */
    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception ignored) {
        }
    }
}
