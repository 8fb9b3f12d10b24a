package app.ad.nativead;

import aderror.AdError2;

/**
 * A native ad's event listener (NativeAd.setAdEventListener): told when a load ends in an error
 * and when the ad is clicked.
 */
public interface AchievementApi {
    /**
     * Carries the load failure's code and message as an AdError2.
     */
    void onAdError(AdError2 error);

    void onAdClicked();
}
