/*
 * Bridges one GroMore rewarded-video load to a suspended coroutine and an event flow. A failure
 * clears the adapter's rewarded ad, emits a FailedAdEvent and resumes the continuation with an
 * exception. A success stores the ad and completes through completeLoaded, either at once when its
 * mediation manager is ready or later when the cache callback carrying the ad arrives.
 */
package braneno.ads.app.platform;

import co.touchlab.kermit.Logger;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.flow.MutableSharedFlow;


public final class RewardVideoLoadCallback implements TTAdNative.RewardVideoAdListener {
    public final GroMoreRealAdProviderAdapter adapter;
    public final MutableSharedFlow<PlatformListener> events;
    public final String placement;
    public final String unitId;
    public final CancellableContinuation continuation;

    @Override
    public void onError(int code, String message) {
        // Trimming drops the trailing space left by a null message; for example, code 5 gives
        // GroMore rewarded ad failed: 5.
        String error = StringsKt.trim((CharSequence) ("GroMore rewarded ad failed: " + code + " " + (message != null ? message : ""))).toString();
        this.adapter.setRewardedAd(null);
        AdEventMetadata source = new AdEventMetadata(this.adapter.getProvider(), this.unitId, "", "");
        FailedAdEvent event = new FailedAdEvent(this.placement, error, source);
        // tryEmit does not suspend, so the callback thread is never blocked, and its result is
        // ignored.
        this.events.tryEmit(event);
        CancellableContinuation continuation = this.continuation;
        // The isActive check avoids resuming a continuation that was already resumed or cancelled.
        if (continuation.isActive()) {
            continuation.resumeWith(ResultKt.createFailure(new IllegalStateException(error)));
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // The ad is stored before it is known to be ready, and a null ad clears the stored one.
        this.adapter.setRewardedAd(ad);
        if (ad != null) {
            MediationBaseManager mediationManager = ad.getMediationManager();
            if (mediationManager != null && mediationManager.isReady()) {
                GroMoreRealAdProviderAdapterKt.completeLoaded(
                        this.continuation, this.adapter, this.unitId, this.events, this.placement, ad);
                return;
            }
        }

        Logger.Companion.d("GroMore rewarded loaded, waiting cache placement=" + this.placement + " unitId=" + this.unitId, null, "GroMoreAds");
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        GroMoreRealAdProviderAdapterKt.completeLoaded(
                this.continuation, this.adapter, this.unitId, this.events, this.placement, ad);
    }

    public RewardVideoLoadCallback(GroMoreRealAdProviderAdapter adapter, MutableSharedFlow<PlatformListener> events, String placement, String unitId, CancellableContinuation continuation) {
        this.adapter = adapter;
        this.events = events;
        this.placement = placement;
        this.unitId = unitId;
        this.continuation = continuation;
    }
}
