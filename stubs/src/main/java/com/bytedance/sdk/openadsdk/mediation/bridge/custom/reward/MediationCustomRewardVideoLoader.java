// Stand-in for GroMore's MediationCustomRewardVideoLoader: the base of a custom rewarded-video adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;

/**
 * Calls, reward verify included, only log here; GroMore passes them to mediation.
 */
public abstract class MediationCustomRewardVideoLoader extends MediationCustomLoader {
    public abstract void showAd(Activity activity);

    public final void callRewardVideoAdShow() { event("show"); }
    public final void callRewardVideoAdClick() { event("click"); }
    public final void callRewardVideoAdClosed() { event("closed"); }
    public final void callRewardVideoComplete() { event("complete"); }
    public final void callRewardVideoSkippedVideo() { event("skipped"); }
    public final void callRewardVideoError() { event("video error"); }

    public final void callRewardVideoRewardVerify(MediationRewardItem item) {
        event("reward verify=" + item.rewardVerify() + " amount=" + item.getAmount() + " name=" + item.getRewardName());
    }
}
