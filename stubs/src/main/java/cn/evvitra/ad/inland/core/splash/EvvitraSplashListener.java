// Stand-in for the ad SDK's splash ad listener.
package cn.evvitra.ad.inland.core.splash;

import cn.evvitra.ad.inland.core.config.EvvitraAdError;

public interface EvvitraSplashListener {
    void onAdLoadFailure(EvvitraAdError error);
    void onAdLoadSuccess(double price);
    void onAdRenderFailure(EvvitraAdError error);
    void onAdRenderSuccess();
    void onAdShowFailure(EvvitraAdError error);
    void onAdClose();
    void onAdClick();
    void onAdSkip();
    void onAdExposure();
}
