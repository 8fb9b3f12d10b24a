/*
 * Loads a splash ad for the slot id. loadAd reads a timeout setting and builds request parameters.
 * requestSplash then creates the listener and SplashAd once and links them. After that the app id
 * is applied, and either a normal or a bidding load starts, depending on whether a bid response
 * exists.
 */
package ads;

import android.content.Context;
import android.text.TextUtils;

import ads.config.AdConfig;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;

import values.ValueReader;

public final class SplashAdLoader extends BaseNativeAd {

    public SplashAdListener listener;
    public SplashAd splashAd;

    @Override
    public final void loadAd(Context context, AdConfig config) {
        String adUnitId = getSlotId();
        // Defaults to 3000, replaced by settings key 0x11 when present.
        int timeOut = 3000;
        if (this.config != null && this.config.settings != null) {
            timeOut = (Integer) ValueReader.read(this.config.settings.get(0x11), Integer.class, timeOut);
        }

        RequestParameters parameters = AdsRuntimeConfig.buildRequestParameters(config);
        // A null result falls back to empty default parameters, so SplashAd always receives a
        // non-null object.
        if (parameters == null) {
            parameters = new RequestParameters.Builder().build();
        }

        this.requestSplash(context, config, adUnitId, parameters);
        // splashAd stays null when the context was null, and then loading is skipped silently.
        if (this.splashAd == null) {
            return;
        }
        String appId = config.getAppId();
        if (!TextUtils.isEmpty(appId)) {
            this.splashAd.setAppSid(appId);
        }

        // A null or empty bid response means a normal load. Otherwise the ad is loaded with that
        // bid response.
        if (TextUtils.isEmpty(getBidResponse())) {
            this.splashAd.load();
        } else {
            this.splashAd.loadBiddingAd(getBidResponse());
        }
    }

    public final void requestSplash(Context context, AdConfig config, String adUnitId, RequestParameters parameters) {
        if (context != null) {
            // The listener and SplashAd are created only on the first call and reused afterwards,
            // so later parameters or ad unit ids do not reach an existing SplashAd.
            if (this.listener == null) {
                this.listener = new SplashAdListener(this, config, this.getCallback());
            }

            prepareRequest(this.getSlotId(), this.isClientBidding(), parameters);
            // Fills in the listener's config only if it still has none.
            if (this.listener != null && this.listener.adConfig == null && config != null) {
                this.listener.adConfig = config;
            }

            if (this.splashAd == null) {
                this.splashAd = new SplashAd(context.getApplicationContext(), adUnitId, parameters, this.listener);
            }

            // Keeps the listener pointing at the current ad for its callbacks.
            this.listener.splashAd = this.splashAd;
        }

    }
}
