// Stand-in for the ad SDK's report body: what was sent where, the HTTP status and whether it went out ("1").
package cn.evvitra.ad.inland.base.javabean;

import org.json.JSONException;
import org.json.JSONObject;

public class EvvitraADNetBodyParameter {
    public final String apiType, url;
    public int status;
    public String api_status = "0";

    public EvvitraADNetBodyParameter(String apiType, String url) {
        this.apiType = apiType;
        this.url = url;
    }

    public String getApi_status() { return api_status; }

    public void setStatus(int status) { this.status = status; }

    public String toJson() {
        try {
            return new JSONObject().put("api_type", apiType).put("url", url).put("status", status)
                    .put("api_status", api_status).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    @Override
    public String toString() { return toJson(); }
}
