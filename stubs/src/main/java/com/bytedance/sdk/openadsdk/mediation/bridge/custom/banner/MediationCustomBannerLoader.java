// Stand-in for GroMore's MediationCustomBannerLoader: the base of a custom banner adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;

public abstract class MediationCustomBannerLoader extends MediationCustomLoader {
    public abstract View getAdView();

    public final void callBannerAdShow() { event("show"); }
    public final void callBannerAdClick() { event("click"); }
    public final void callBannerAdClosed() { event("closed"); }
}
