// Stand-in for the ad SDK's native ad load listener.
package cn.evvitra.ad.inland.core.natives;

import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;

public interface EvvitraNativeADListener {
    void onAdLoadSuccess(EvvitraNativeAdvert advert);
    void onAdLoadFailure(EvvitraAdError error);
}
