// Stand-in for the bririvan SDK's DMSdkManager: what its GroMore init adapter calls, starting the
// SDK with its default config (GroMore's local extras carry nothing the config reads).
package com.bririvan.sdk.adapter;

import android.content.Context;

import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.platform.DMAdSdk;

import java.util.Map;

public class DMSdkManager {
    private static final DMSdkManager INSTANCE = new DMSdkManager();

    public static DMSdkManager getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, Map<String, Object> localExtra) {
        DMAdSdk.getInstance().init(context, new DMConfig());
    }
}
