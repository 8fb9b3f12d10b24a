/*
 * Receives GroMore express feed render callbacks for one ad and mounts that ad's view into the
 * given container. Only show and render success act: show passes a FeedAdShownMessage to
 * LoggerHolder.Companion.n under the GroMoreAds tag, and success swaps the container contents.
 */
package braneno.ads.app.platform;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

import logging.LoggerHolder;

public final class GroMoreExpressRenderListener implements MediationExpressRenderListener {
    public final FrameLayout container;
    public final TTFeedAd ad;
    public final GroMoreRealAdProviderAdapter adapter;

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdShow() {
        LoggerHolder.Companion.n("GroMoreAds", null, new FeedAdShownMessage(this.adapter, this.container));
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
    }

    @Override
    public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
        ViewGroup container = this.container;
        // Clearing first leaves at most one ad view in the container; if getAdView returns null,
        // the container stays empty rather than keeping a previous view.
        container.removeAllViews();
        View adView = this.ad.getAdView();
        if (adView != null) {
            container.addView(adView);
        }

    }

    public GroMoreExpressRenderListener(FrameLayout container, TTFeedAd ad, GroMoreRealAdProviderAdapter adapter) {
        this.container = container;
        this.ad = ad;
        this.adapter = adapter;
    }
}
