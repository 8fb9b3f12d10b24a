package ad.nativead;

import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;

import ads.config.AdConfig;

import java.util.function.Function;

/**
 * Loads one Sigmob rewarded video (no source in the tree; written from AdFactory and the
 * ShowableAdAdapter it makes, as InterstitialLoader loads interstitials): the adapter is told of the
 * load through its listener; a bid token selects the bidding load.
 */
public final class UnifiedAdLoader extends AdProviderBase {
    public AdConfig slotValues;
    public Function adSlotFunction;

    @Override
    public final void loadAd(Context context, AdConfig slotValues) {
        // Stored before the adapter is made from this loader.
        this.slotValues = slotValues;
        this.adSlotFunction = getCallback();
        ShowableAdAdapter adapter = new ShowableAdAdapter(this);
        WindRewardVideoAd ad = new WindRewardVideoAd(new WindAdRequest(slotValues.getCachedText(), slotValues.getLabel(), null));
        adapter.ad = ad;
        // Listener set before the load so the load result is not missed.
        ad.setWindRewardVideoAdListener((InterstitialListener) adapter.helper);
        String bidToken = getBidToken();
        // A null or empty token falls back to the plain load.
        if (!TextUtils.isEmpty(bidToken)) {
            ad.loadAd(bidToken);
        } else {
            ad.loadAd();
        }
    }
}
