// Stand-in for the ad SDK's list of the ad platforms in the app: those whose SDK classes are there, as a JSON array.
package cn.evvitra.ad.inland.core;

import org.json.JSONArray;

public final class PlatformUtil {
    private static final String[][] PLATFORMS = {
            {"gromore", "com.bytedance.sdk.openadsdk.TTAdSdk"},
            {"gdt", "com.qq.e.comm.managers.setting.GlobalSetting"},
            {"kuaishou", "com.kwad.sdk.api.KsAdSDK"},
            {"sigmob", "com.sigmob.windad.WindAdRequest"},
    };

    public static String getPlatformList() {
        JSONArray list = new JSONArray();
        for (String[] platform : PLATFORMS) {
            try {
                Class.forName(platform[1]);
                list.put(platform[0]);
            } catch (ClassNotFoundException ignored) {
            }
        }
        return list.toString();
    }
}
