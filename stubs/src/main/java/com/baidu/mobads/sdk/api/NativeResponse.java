// Stand-in for Baidu mobads' NativeResponse: a feed ad's price level, action type and its
// interaction, dislike and privacy listeners.
package com.baidu.mobads.sdk.api;

public interface NativeResponse {
    String getECPMLevel();

    /** 1: opens a page, 2: downloads an app, 3: opens a deep link. */
    int getAdActionType();

    void setAdPrivacyListener(AdPrivacyListener listener);

    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();

        void adActReward(int rewardCode);

        void adActRewardSuccess();
    }

    interface AdDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }

    interface AdPrivacyListener {
        void onADPrivacyClick();
    }
}
