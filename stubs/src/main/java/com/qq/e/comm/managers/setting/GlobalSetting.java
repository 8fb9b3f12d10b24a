// Stand-in for GDT's GlobalSetting: keeps the privacy and collection settings the app applies.
package com.qq.e.comm.managers.setting;

import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps every setter's value under its own name in one sorted map, guarded by the class lock;
 * getSettings() returns a copy.
 */
public class GlobalSetting {
    private static final Map<String, Object> settings = new TreeMap<>();

    private static synchronized void set(String name, Object value) {
        settings.put(name, value);
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) { set("enableCollectAppInstallStatus", enable); }
    public static void setConvOptimizeInfo(Map<String, Boolean> info) { set("convOptimizeInfo", info); }
    public static void setExtraUserData(Map<String, String> data) { set("extraUserData", data); }
    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) { set("agreeReadPrivacyInfo", info); }
    public static void setAgreeReadDeviceId(boolean agree) { set("agreeReadDeviceId", agree); }
    public static void setAgreeReadAndroidId(boolean agree) { set("agreeReadAndroidId", agree); }

    public static synchronized Map<String, Object> getSettings() {
        return new TreeMap<>(settings);
    }
}
