// Stand-in for Pangle's TTAdManager: creates the TTAdNative that loads plain ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new PlainAd.Loader(context);
    }

    /**
     * Gives a fixed string, unlike Pangle, which reports its SDK version.
     */
    public String getSDKVersion() {
        return "stand-in";
    }
}
