package ad.nativead;

import android.content.Context;
import android.text.TextUtils;

import adcore.AdCallback;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;
import config.AdConfig;

/**
 * Loads one Sigmob interstitial ad; the variant chosen at construction decides which adapter
 * constructor and listener type are used.
 */
public final class InterstitialLoader extends AdCallback {

    public final int variant;

    @Override
    public final void load(Context context, AdConfig adParams) {
        int variant = this.variant;
        // The return value is discarded; the request below calls getPlacementId() again.
        getPlacementId();
        switch (variant) {
            case 0: {
                final ShowableAdAdapter helper
                        = new ShowableAdAdapter(this, adParams, getCallback());
                WindNewInterstitialAdRequest adRequest = new WindNewInterstitialAdRequest(getPlacementId(), adParams.getName(), null);
                WindNewInterstitialAd ad = new WindNewInterstitialAd(adRequest);
                helper.ad = ad;
                // The cast must match the adapter built above: the two-argument-plus-callback
                // constructor is expected to yield an InterstitialListener, otherwise this throws
                // ClassCastException.
                ad.setWindNewInterstitialAdListener((InterstitialListener) helper.helper);
                // A non-empty bid token selects the bidding load; null or empty falls back to a
                // plain load.
                if (!TextUtils.isEmpty(getBidToken())) {
                    ((WindNewInterstitialAd) helper.ad).loadAd(getBidToken());
                } else {
                    ((WindNewInterstitialAd) helper.ad).loadAd();
                }
                break;
            }
            default: {
                // The extra byte argument selects the other adapter constructor, whose helper is
                // cast to InterstitialVariantListener below.
                final ShowableAdAdapter helper
                        = new ShowableAdAdapter(this, adParams, getCallback(), (byte) 0);
                WindNewInterstitialAdRequest adRequest = new WindNewInterstitialAdRequest(getPlacementId(), adParams.getName(), null);
                WindNewInterstitialAd ad = new WindNewInterstitialAd(adRequest);
                helper.ad = ad;
                ad.setWindNewInterstitialAdListener((InterstitialVariantListener) helper.helper);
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
