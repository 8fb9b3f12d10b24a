// Stand-in for UBiX's UBiXRewardVideoManager: loads a plain rewarded ad; showing it plays, rewards and closes it.
package com.evvolin.ssp.open.video;

import android.app.Activity;
import android.content.Context;
import com.evvolin.ssp.open.AdError;
import com.evvolin.ssp.open.UBiXAd;

public class UBiXRewardVideoManager extends UBiXAd {
    private String slotId;
    private UBiXRewardVideoAdListener listener;

    public void loadRewardVideoAd(Context context, String slotId, UBiXRewardVideoAdListener listener) {
        this.slotId = slotId;
        this.listener = listener;
    }

    public void loadAd() {
        MAIN.post(() -> {
            if (emptySlot(slotId)) { listener.onError(new AdError(4001, "empty slot id")); return; }
            loaded();
            listener.onAdLoadSucceed();
            listener.onVideoCached();
        });
    }

    public void showRewardVideo(Activity activity) {
        if (!isValid()) { listener.onError(new AdError(4002, "ad not valid")); return; }
        destroy();
        listener.onAdExposed();
        listener.onVideoPlayStarted();
        // After a fixed 1000 ms it reports completion, a verified reward and close, with no video
        // played.
        MAIN.postDelayed(() -> {
            listener.onVideoPlayCompleted();
            listener.onVideoRewardVerify(true, new UBiXRewardInfo());
            listener.onVideoRewarded();
            listener.onAdClosed();
        }, 1000);
    }
}
