// Stand-in for the ad SDK's interstitial ad listener.
package cn.evvitra.ad.inland.core.interstitial;

import cn.evvitra.ad.inland.core.config.EvvitraAdError;

public interface EvvitraInterstitialListener {
    void onAdLoadSuccess(double price);
    void onAdLoadFailure(EvvitraAdError error);
    void onAdRenderSuccess();
    void onAdRenderFailure(EvvitraAdError error);
    void onAdExposure();
    void onAdShowFailure(EvvitraAdError error);
    void onAdClick();
    void onAdClose();
}
