// Stand-in for GroMore's MediationCustomNativeLoader: the base of a custom feed adapter; the loaded ads are kept.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class MediationCustomNativeLoader extends MediationCustomLoader {
    public final List<MediationCustomNativeAd> ads = new ArrayList<>();
    private boolean expressRender = true;

    public final void callLoadSuccess(List<? extends MediationCustomNativeAd> loaded) {
        ads.addAll(loaded);
        callLoadSuccess();
    }

    /** Set by mediation from the slot's render type. */
    public final void setExpressRender(boolean expressRender) { this.expressRender = expressRender; }
    public boolean isExpressRender() { return expressRender; }
    public boolean isNativeAd() { return !expressRender; }
}
