package ads;

import ads.config.AdConfig;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * The listener of a Baidu full-screen video load of the mediation bridge: holds the ad and reports
 * it loaded to the host once its video is cached, with its price under client bidding.
 */
public final class prefetchRootFamilyGraphsAround implements FullScreenVideoAd.FullScreenVideoAdListener {
    public final FullScreenVideoAdLoader loader;
    public final Function callback;
    public AdConfig adConfig;
    public FullScreenVideoAd videoAd;

    public prefetchRootFamilyGraphsAround(FullScreenVideoAdLoader loader, AdConfig adConfig, Function callback) {
        this.loader = loader;
        this.adConfig = adConfig;
        this.callback = callback;
    }

    /**
     * Loading alone reports nothing. The host hears of the ad only once its video has downloaded.
     */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onVideoDownloadSuccess() {
        // The listener itself is reported as the ad, in a one-item list.
        ArrayList ads = new ArrayList();
        ads.add(this);
        loader.reportEvents(ads);
    }
}
