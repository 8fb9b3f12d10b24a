// Stand-in for GroMore's MediationCustomInterstitialLoader: the base of a custom interstitial adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;

/**
 * Calls only log here; GroMore passes them to mediation.
 */
public abstract class MediationCustomInterstitialLoader extends MediationCustomLoader {
    public abstract void showAd(Activity activity);

    public final void callInterstitialShow() { event("show"); }
    public final void callInterstitialAdClick() { event("click"); }
    public final void callInterstitialClosed() { event("closed"); }
}
