package ad.nativead2;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The load listener of a Kuaishou rewarded video (no source in the tree; written from
 * RewardAdLoader): the first ad goes to the holder, which hears its events; GroMore hears the load
 * (and the price, when it bids on the client) or the error.
 */
public final class RewardAdCallback implements KsLoadManager.RewardVideoAdListener {
    public final AdHolder holder;

    public RewardAdCallback(AdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onError(int code, String message) {
        holder.appState.reportCode(code, message);
    }

    @Override
    public void onRewardVideoResult(List<KsRewardVideoAd> ads) {
    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> ads) {
        // A null or empty list, or a null first ad, is reported as error 80001 and nothing is
        // kept.
        if (ads == null || ads.isEmpty() || ads.get(0) == null) {
            holder.appState.reportCode(80001, "暂无广告");
            return;
        }
        holder.ad = ads.get(0);
        if (holder.appState.isSupported()) {
            // A negative eCPM is reported as 0.
            holder.reportPrice(Math.max(holder.ad.getECPM(), 0));
        }
        // The holder becomes the ad's listener only after onLoaded. The handler is then reported
        // twice, once as a list and once alone.
        holder.onLoaded();
        holder.ad.setRewardAdInteractionListener(holder);
        ArrayList<Object> loaded = new ArrayList<>();
        loaded.add(holder.handler);
        holder.appState.reportEvents(loaded);
        holder.appState.reportEvent(holder.handler);
    }
}
