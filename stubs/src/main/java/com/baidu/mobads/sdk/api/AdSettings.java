// Stand-in for Baidu mobads' AdSettings: the SDK's version.
package com.baidu.mobads.sdk.api;

public final class AdSettings {
    private AdSettings() {
    }

    /**
     * Always this fixed string here; the real SDK reports the version of the library actually
     * linked.
     */
    public static String getSDKVersion() {
        return "9.4503.0";
    }
}
