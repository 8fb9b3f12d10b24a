// Stand-in for the ad SDK's native ad loader: answers on the main thread with one large-image
// ad of plain material (an empty slot id fails).
package cn.evvitra.ad.inland.core.natives;

import android.app.Activity;

import java.util.Collections;

import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdData;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;
import cn.evvitra.ad.inland.base.network.ok.HttpRequestUtil;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraPlainAd;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

public class EvvitraNativeAd {
    public static void fetchFeedsAd(Activity activity, EvvitraSlotConfig slotConfig, EvvitraNativeADListener listener) {
        HttpRequestUtil.mainHandler.post(() -> {
            String slotID = slotConfig == null ? null : slotConfig.getSlotID();
            if (slotID == null || slotID.isEmpty()) {
                listener.onAdLoadFailure(new EvvitraAdError("40001", "slot id is empty"));
                return;
            }
            EvvitraNativeAdData data = new EvvitraNativeAdData("AD", "AD", "", Collections.singletonList(""), 1, 1, EvvitraPlainAd.PRICE);
            listener.onAdLoadSuccess(new EvvitraNativeAdvert(activity, data));
        });
    }
}
