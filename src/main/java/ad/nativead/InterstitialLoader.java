/*
 * Loads an interstitial ad for one placement through WindNewInterstitialAd. The variant fixed at
 * construction picks which ShowableAdAdapter constructor wraps the ad: 0 uses the three-argument
 * form, and any other value uses the form with an extra byte. Both branches build the request from
 * the config's cached text and label, store the ad on the adapter and register the adapter's
 * helper as the listener. They then start the load.
 */
package ad.nativead;

import android.content.Context;
import android.text.TextUtils;

import mediation.baidu.AdCallbackHolder;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;
import ads.config.AdConfig;

public final class InterstitialLoader extends AdCallbackHolder {

    /**
     * Only 0 selects the plain adapter, and every other value falls to the default branch.
     */
    public final int variant;

    @Override
    public final void loadAd(Context context, AdConfig adParams) {
        int variant = this.variant;
        // The return value is discarded; the request below reads the placement id again.
        adParams.getCachedText();
        switch (variant) {
            case 0: {
                final ShowableAdAdapter helper
                        = new ShowableAdAdapter(this, adParams, getCallback());
                WindNewInterstitialAdRequest adRequest = new WindNewInterstitialAdRequest(adParams.getCachedText(), adParams.getLabel(), null);
                WindNewInterstitialAd ad = new WindNewInterstitialAd(adRequest);
                helper.ad = ad;
                // The adapter's helper must be an InterstitialListener, or this cast throws before
                // any load starts.
                ad.setWindNewInterstitialAdListener((InterstitialListener) helper.helper);
                // A non-empty bid token gives a bidding load, and a null or empty one gives a
                // plain load. getBidToken is called again to get the argument.
                if (!TextUtils.isEmpty(getBidToken())) {
                    ((WindNewInterstitialAd) helper.ad).loadAd(getBidToken());
                } else {
                    ((WindNewInterstitialAd) helper.ad).loadAd();
                }
                break;
            }
            default: {
                final ShowableAdAdapter helper
                        = new ShowableAdAdapter(this, adParams, getCallback(), (byte) 0);
                WindNewInterstitialAdRequest adRequest = new WindNewInterstitialAdRequest(adParams.getCachedText(), adParams.getLabel(), null);
                WindNewInterstitialAd ad = new WindNewInterstitialAd(adRequest);
                helper.ad = ad;
                ad.setWindNewInterstitialAdListener((InterstitialListener) helper.helper);
                // Same token rule as the first branch.
                if (!TextUtils.isEmpty(getBidToken())) {
                    ((WindNewInterstitialAd) helper.ad).loadAd(getBidToken());
                } else {
                    ((WindNewInterstitialAd) helper.ad).loadAd();
                }
                break;
            }
        }
    }

    public InterstitialLoader(int i) {
        super();
        variant = i;
    }
}
