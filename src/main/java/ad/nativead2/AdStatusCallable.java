/*
 * Answers one of two questions about the holder's ad, chosen by kind: whether its reward video ad
 * is usable, or what its "llsid" media-extra value is.
 */
package ad.nativead2;

import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.concurrent.Callable;

public final class AdStatusCallable implements Callable {
    public final int kind;
    public final AdHolder holder;

    public AdStatusCallable(AdHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object call() {
        // Kind 0 returns 2 when the ad exists and isAdEnable() is true, and 4 otherwise, including
        // when no ad is held.
        switch (kind) {
            case 0: {
                KsRewardVideoAd rewardVideoAd = holder.ad;
                if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
                    return 2;
                }
                return 4;
            }
            default:
                // Any other kind reads "llsid" as text; a missing ad, a missing key or any
                // Throwable gives null.
                try {
                    BaseKSAd ksAd = holder.ad;
                    if (ksAd != null) {
                        Object llsid = ksAd.getMediaExtraInfo().get("llsid");
                        if (llsid != null) return llsid.toString();
                    }
                } catch (Throwable t) {
                    // silent
                }
                return null;
        }
    }
}
