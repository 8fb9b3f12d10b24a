// Stand-in for GroMore's MediationCustomInitLoader: the base of a custom ad network's init adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;

public abstract class MediationCustomInitLoader {
    private volatile boolean init;

    public abstract void initializeADN(Context context, MediationCustomInitConfig config, Map<String, Object> privateInfo);

    public abstract String getNetworkSdkVersion();

    /**
     * Only sets the flag, whereas GroMore also reports the network's init to the mediation.
     */
    public final void callInitSuccess() { init = true; }

    public boolean isInit() { return init; }
}
