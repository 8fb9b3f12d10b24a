/*
 * Holds app configuration values: two strings, two longs and a JSON object, plus a toString for
 * readable output.
 */
package app.config;

import org.json.JSONObject;

public final class ConfigModel {
    public String appData;
    public long imageCardAdSettings;
    public String config;
    public long videoPlayMode;
    public JSONObject appJson;

    /**
     * The output labels differ from the field names: appData appears as appId, imageCardAdSettings
     * as commonSample, videoPlayMode as timeStamp, config as eventsHash and appJson as appData.
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ConfigModel{appId='");
        stringBuilder.append(this.appData);
        stringBuilder.append('\'');
        stringBuilder.append(", commonSample=");
        stringBuilder.append(this.imageCardAdSettings);
        stringBuilder.append(", timeStamp=");
        stringBuilder.append(this.videoPlayMode);
        stringBuilder.append(", eventsHash='");
        stringBuilder.append(this.config);
        stringBuilder.append('\'');
        stringBuilder.append(", appData='");
        stringBuilder.append(this.appJson);
        stringBuilder.append('\'');
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
