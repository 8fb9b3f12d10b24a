// Stand-in for the ad SDK's banner ad listener.
package cn.evvitra.ad.inland.core.banner;

import cn.evvitra.ad.inland.core.config.EvvitraAdError;

public interface EvvitraBannerListener {
    void onAdLoadFailure(EvvitraAdError error);
    void onAdLoadSuccess(double price);
    void onAdRenderFailure(EvvitraAdError error);
    void onAdRenderSuccess();
    void onAdShowFailure(EvvitraAdError error);
    void onAdExposure();
    void onAdClose();
    void onAdClick();
}
