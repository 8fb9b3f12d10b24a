// Stand-in for UBiX's UBiXRewardVideoAdListener: a rewarded video's load, play, reward and close events.
package com.evvolin.ssp.open.video;

import com.evvolin.ssp.open.AdError;

public interface UBiXRewardVideoAdListener {
    void onAdClosed();

    void onAdExposed();

    void onAdLoadSucceed();

    void onError(AdError error);

    void onVideoCached();

    void onVideoClicked();

    void onVideoPlayCompleted();

    void onVideoPlayStarted();

    void onVideoRewardVerify(boolean verify, UBiXRewardInfo info);

    void onVideoRewarded();

    void onVideoSkipped();
}
