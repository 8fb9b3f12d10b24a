package ad.nativead2;

import com.kwad.sdk.api.KsBannerAd;

/**
 * A Kuaishou banner's events for its adapter's callback (no source in the tree; written from
 * BannerAdapter): show, click and close.
 */
public final class BannerRenderListener implements KsBannerAd.BannerAdInteractionListener {
    public final BannerAdapter adapter;

    /**
     * One listener per adapter; every event goes to that adapter's callback.
     */
    public BannerRenderListener(BannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked() {
        adapter.onAdClick();
    }

    @Override
    public void onAdShow() {
        adapter.onAdShow();
    }

    @Override
    public void onAdClose() {
        adapter.onAdClose();
    }
}
