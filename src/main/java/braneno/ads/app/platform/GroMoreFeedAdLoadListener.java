/*
 * Connects the ad SDK's feed-ad load callbacks to a waiting continuation, which resumes with
 * either Unit or an IllegalStateException. On a load it records the ad on the adapter, clears the
 * container and shows the ad there. A non-express ad's view is added directly, and an express ad
 * is rendered through a render listener. Each resume checks isActive first, so a continuation that
 * is no longer active is left untouched.
 */
package braneno.ads.app.platform;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class GroMoreFeedAdLoadListener implements TTAdNative.FeedAdListener {
    public final kotlinx.coroutines.k continuation;
    public final GroMoreRealAdProviderAdapter adapter;
    public final FrameLayout container;

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.FeedAdListener
    public final void onError(int code, String message) {
        String errorMessage = kotlin.text.n_2.Y0("GroMore feed ad failed: " + code + " " + (message == null ? "" : message)).toString();
        kotlinx.coroutines.k continuation = this.continuation;
        if (continuation.isActive()) {
            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(new IllegalStateException(errorMessage))));
        }
    }

    public GroMoreFeedAdLoadListener(kotlinx.coroutines.k continuation, GroMoreRealAdProviderAdapter groMoreRealAdProviderAdapter, FrameLayout frameLayout) {
        this.continuation = continuation;
        this.adapter = groMoreRealAdProviderAdapter;
        this.container = frameLayout;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.FeedAdListener
    public final void onFeedAdLoad(List<TTFeedAd> ads) {
        // A null list is handled like an empty one and fails the load with the same message.
        TTFeedAd tTFeedAd = ads != null ? (TTFeedAd) kotlin.collections.r.R(ads) : null;
        if (tTFeedAd == null) {
            kotlinx.coroutines.k continuation = this.continuation;
            if (continuation.isActive()) {
                continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(new IllegalStateException("GroMore feed ad is empty"))));
                return;
            }
            return;
        }
        this.adapter.feedAd = tTFeedAd;
        FrameLayout frameLayout = this.container;
        // Earlier content is removed first, so the container holds only this ad's view.
        frameLayout.removeAllViews();
        MediationNativeManager mediationManager = tTFeedAd.getMediationManager();
        if (mediationManager == null || !mediationManager.isExpress()) {
            View adView = tTFeedAd.getAdView();
            if (adView != null) {
                frameLayout.addView(adView);
            }
        } else {
            tTFeedAd.setExpressRenderListener(new GroMoreExpressRenderListener(frameLayout, tTFeedAd, this.adapter));
            tTFeedAd.render();
        }
        // Success is reported as soon as render() has been called, not when rendering finishes. In
        // the non-express path it is also reported when the ad has no view.
        kotlinx.coroutines.k continuation2 = this.continuation;
        if (continuation2.isActive()) {
            continuation2.resumeWith(Result.constructor_impl(Unit.INSTANCE));
        }
    }
}
