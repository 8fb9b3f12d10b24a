// Stand-in for the Sigmob SDK's listener of an interstitial, rewarded video or splash ad (not served
// by any registry): the load result and the shown ad's events.
package com.sigmob.windad;

public interface WindAdListener {
    void onAdLoadSuccess(String placementId);

    void onAdLoadError(WindAdError error, String placementId);

    void onAdShow(String placementId);

    void onAdClicked(String placementId);

    void onAdClosed(String placementId);

    /** A rewarded video played to its end. */
    default void onAdRewarded(String placementId) {
    }
}
