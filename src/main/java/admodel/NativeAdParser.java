/*
 * Offers one static check on a native ad JSON object: it parses the object as "NativeAdInfo"
 * through JsonUtils, then reads dynamicStyleId from dsVideoInfo and then from dsEndCardInfo.
 */
package admodel;

import app.util.JsonUtils;

import org.json.JSONObject;

public abstract class NativeAdParser extends JsonSerializable {
    public static final void validateDynamicStyle(JSONObject json) {
        // A non-null parse result ends the check with a ClassCastException.
        if (JsonUtils.fromJson(NativeAdParser.class, json.toString(), "NativeAdInfo") != null) {
            throw new ClassCastException();
        }
        try {
            json.getJSONObject("dsVideoInfo").getString("dynamicStyleId");
            throw null;
        } catch (Exception e) {
            e.getMessage();
            try {
                json.getJSONObject("dsEndCardInfo").getString("dynamicStyleId");
                throw null;
            } catch (Exception e2) {
                e2.getMessage();
            }
        }
    }
}
