package ad.nativead;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdListener;

import convert.CallbackFactory;

/**
 * The listener of a Sigmob interstitial, rewarded video or splash ad, one per ShowableAdAdapter (no
 * source in the tree; written from ShowableAdAdapter and the loaders that set it): the loader's
 * GroMore hears the load (the adapter registered with its callback) or the error, the adapter's
 * callback the ad's show, click, reward and close.
 */
public final class InterstitialListener implements WindAdListener {
    public final ShowableAdAdapter adapter;

    /**
     * One listener per adapter; placementId is ignored in every callback.
     */
    public InterstitialListener(ShowableAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoadSuccess(String placementId) {
        // The load registers the adapter with the owner, under the adapter's handler.
        adapter.owner.notifyCallback(CallbackFactory.wrap(adapter), adapter.handler);
    }

    @Override
    public void onAdLoadError(WindAdError error, String placementId) {
        if (error != null) {
            // The SDK's own code and message go to GroMore.
            adapter.owner.reportCode(error.getErrorCode(), error.getMessage());
        } else {
            // A load error without an error object is still reported, as 80001.
            adapter.owner.reportCode(80001, "error is null");
        }
    }

    @Override
    public void onAdShow(String placementId) {
        adapter.onAdShow();
    }

    @Override
    public void onAdClicked(String placementId) {
        adapter.onAdClick();
    }

    @Override
    public void onAdClosed(String placementId) {
        adapter.onAdClose();
    }

    @Override
    public void onAdRewarded(String placementId) {
        adapter.onReward();
    }
}
