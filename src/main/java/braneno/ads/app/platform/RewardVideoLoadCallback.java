package braneno.ads.app.platform;

import co.touchlab.kermit.Severity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import kotlin.Result;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

import logging.LogSettings;
import logging.LoggerHolder;

/**
 * Connects the rewarded-video load listener to a suspended coroutine. Every path that resumes the
 * continuation checks isActive first.
 */
public final class RewardVideoLoadCallback implements TTAdNative.RewardVideoAdListener {
    public final GroMoreRealAdProviderAdapter adapter;
    public final kotlinx.coroutines.flow.h2_2 events;
    public final String placement;
    public final String unitId;
    public final CancellableContinuation continuation;

    @Override
    public void onError(int code, String message) {
        // A null SDK message becomes an empty string, so the text never contains the word null.
        String error = kotlin.text.n_2.Y0("GroMore rewarded ad failed: " + code + " " + (message != null ? message : "")).toString();
        // Drops any rewarded ad the adapter held before the failure is reported.
        this.adapter.rewardedAd = null;
        AdUnit source = new AdUnit(this.adapter.provider, this.unitId);
        // The failure event records the placement and the provider/unit pair that failed.
        FailedAdEvent event = new FailedAdEvent(this.placement, error, source);
        this.events.b(event);
        CancellableContinuation continuation = this.continuation;
        // Resumes only while the continuation is active. Resuming one that was cancelled or
        // already resumed would throw.
        if (continuation.isActive()) {
            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(new IllegalStateException(error))));
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // Assigned even when ad is null, which overwrites any earlier loaded ad.
        this.adapter.loadedRewardedAd = ad;
        if (ad != null) {
            MediationBaseManager mediationManager = ad.getMediationManager();
            // Completes at once only when mediation reports ready. Otherwise completion waits for
            // onRewardVideoCached.
            if (mediationManager != null && mediationManager.isReady()) {
                GroMoreRealAdProviderAdapter$loadRewardedAd$2$1$2.invokeSuspend$lambda$0$completeLoaded(
                        this.continuation, this.adapter, this.unitId, this.events, this.placement, ad);
                return;
            }
        }

        com.google.common.reflect.s logger = LoggerHolder.Companion;
        Severity debug = Severity.Debug;
        // The log text is built only when the minimum severity is Debug or lower.
        if (((LogSettings) logger.a).minimumSeverity.compareTo(debug) <= 0) {
            String text = "GroMore rewarded loaded, waiting cache placement=" + this.placement + " unitId=" + this.unitId;
            if (((LogSettings) logger.a).minimumSeverity.compareTo(debug) <= 0) {
                logger.e(debug, "GroMoreAds", text, null);
            }
        }
    }

    /**
     * Left empty because completion needs the ad, which only the other overload receives.
     */
    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        // Completes the load even if mediation was not ready when onRewardVideoAdLoad ran.
        GroMoreRealAdProviderAdapter$loadRewardedAd$2$1$2.invokeSuspend$lambda$0$completeLoaded(
                this.continuation, this.adapter, this.unitId, this.events, this.placement, ad);
    }

    public RewardVideoLoadCallback(GroMoreRealAdProviderAdapter adapter, kotlinx.coroutines.flow.h2_2 events, String placement, String unitId, CancellableContinuation continuation) {
        this.adapter = adapter;
        this.events = events;
        this.placement = placement;
        this.unitId = unitId;
        this.continuation = continuation;
    }
}
