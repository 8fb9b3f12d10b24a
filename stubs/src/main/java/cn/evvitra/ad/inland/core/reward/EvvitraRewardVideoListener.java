// Stand-in for the ad SDK's rewarded video listener.
package cn.evvitra.ad.inland.core.reward;

import cn.evvitra.ad.inland.core.config.EvvitraAdError;

public interface EvvitraRewardVideoListener {
    void onAdLoadFailure(EvvitraAdError error);
    void onAdLoadSuccess(double price);
    void onAdRenderFailure(EvvitraAdError error);
    void onAdRenderSuccess();
    void onAdReward();
    void onVideoCompleted();
    void onAdShowFailure(EvvitraAdError error);
    void onAdVideoSkip();
    void onVideoStart();
    void onAdClose();
    void onAdPlayFailure(EvvitraAdError error);
    void onAdExposure();
    void onAdClick();
}
