// Stand-in for GroMore's MediationCustomSplashLoader: the base of a custom splash adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;

/**
 * Calls only log here; GroMore passes them to mediation.
 */
public abstract class MediationCustomSplashLoader extends MediationCustomLoader {
    public abstract void showAd(ViewGroup container);

    public final void callSplashAdShow() { event("show"); }
    public final void callSplashAdClicked() { event("click"); }
    public final void callSplashAdSkip() { event("skip"); }
    public final void callSplashAdDismiss() { event("dismiss"); }
}
