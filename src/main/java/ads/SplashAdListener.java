package ads;

import ads.config.AdConfig;

import com.baidu.mobads.sdk.api.SplashAd;

import java.util.Collections;
import java.util.function.Function;

/**
 * The listener of a Baidu splash load of the mediation bridge: holds the splash ad and reports it
 * loaded to the host.
 */
public final class SplashAdListener implements SplashAd.SplashAdListener {
    public final SplashAdLoader loader;
    public final Function callback;
    public AdConfig adConfig;
    public SplashAd splashAd;

    public SplashAdListener(SplashAdLoader loader, AdConfig adConfig, Function callback) {
        this.loader = loader;
        this.adConfig = adConfig;
        this.callback = callback;
    }

    @Override
    public void onADLoaded() {
        // The listener itself, not the SplashAd, is reported as the loaded ad, in a one-item list.
        // The host reaches splashAd through it.
        loader.notifyLoadSuccess(Collections.singletonList(this));
    }
}
