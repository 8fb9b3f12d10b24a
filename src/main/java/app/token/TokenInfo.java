/*
 * Parses a token JSON object into fields and keeps a re-serialized copy of that JSON.
 */
package app.token;

import org.json.JSONObject;

public final class TokenInfo {
    public String token;
    public long createTime;
    public long expiresIn;
    public String json;

    public static TokenInfo parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            TokenInfo info = new TokenInfo();
            info.token = object.optString("token");
            info.expiresIn = object.optLong("expires_in");
            // A missing create_time is stamped with the current time and written back into the
            // object. The stored json therefore carries it, and later parses keep the same time.
            info.createTime = object.optLong("create_time", System.currentTimeMillis());
            object.put("create_time", info.createTime);
            info.json = object.toString();
            return info;
        } catch (Exception e) {
            return null;
        }
    }
}
