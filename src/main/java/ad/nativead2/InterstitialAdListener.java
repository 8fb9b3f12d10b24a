package ad.nativead2;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import convert.CallbackFactory;

import java.util.List;

/**
 * The load and interaction listener of a Kuaishou interstitial (no source in the tree; written from
 * InterstitialAdapter and InterstitialLoader): the first ad goes to the adapter; GroMore hears the
 * load (and the price, when it bids on the client) or the error, then the ad's events. Closing and
 * dismissing both end in the adapter's one close notice.
 */
public final class InterstitialAdListener implements KsLoadManager.InterstitialAdListener, KsInterstitialAd.AdInteractionListener {
    public final InterstitialAdapter adapter;

    public InterstitialAdListener(InterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String message) {
        adapter.loader.request.reportCode(code, message);
    }

    @Override
    public void onRequestResult(int adNumber) {
    }

    @Override
    public void onInterstitialAdLoad(List<KsInterstitialAd> ads) {
        // Only the first ad is used; the rest are ignored, and a null first ad counts as no fill.
        if (ads == null || ads.isEmpty() || ads.get(0) == null) {
            adapter.loader.request.reportCode(80001, "暂无广告");
            return;
        }
        adapter.interstitialAd = ads.get(0);
        if (adapter.loader.request.isSupported()) {
            // A negative eCPM is sent as 0.
            adapter.reportPrice(Math.max(adapter.interstitialAd.getECPM(), 0));
        }
        adapter.onLoaded();
        // The interaction listener is set before GroMore is told, so every event after the load
        // reaches the adapter.
        adapter.interstitialAd.setAdInteractionListener(this);
        // The adapter is registered first; the load event follows through its handler.
        adapter.loader.request.notifyCallback(CallbackFactory.wrap(adapter), adapter.handler);
        adapter.loader.request.reportEvent(adapter.handler);
    }

    @Override public void onAdClicked() { adapter.onAdClick(); }
    @Override public void onAdShow() { adapter.onAdShow(); }
    @Override public void onAdClosed() { InterstitialAdapter.notifyDislike(adapter); }
    @Override public void onPageDismiss() { InterstitialAdapter.notifyDislike(adapter); }
    @Override public void onVideoPlayError(int code, int extra) { adapter.onVideoError(code, "Android MediaPlay Error Code :" + extra); }
    @Override public void onVideoPlayEnd() { adapter.onVideoComplete(); }
    @Override public void onVideoPlayStart() { adapter.onVideoStart(); }
    /**
     * Skipping is not reported.
     */
    @Override public void onSkippedAd() { }
}
