// Stand-in for Baidu mobads' RewardVideoAd: loads a plain rewarded "video" at once (loaded, then
// downloaded) and shows it as a full-screen "AD" dialog that completes and verifies the reward
// after a moment, reporting show, click and close (with how far it played).
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class RewardVideoAd {
    private final Context context;
    private final String adUnitId;
    private final RewardVideoAdListener listener;
    private boolean loaded, completed, showDialogOnSkip;
    private String userId, extraInfo;

    public RewardVideoAd(Context context, String adUnitId, RewardVideoAdListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void setShowDialogOnSkip(boolean show) {
        showDialogOnSkip = show;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void load() {
        PlainBaiduAd.MAIN.post(() -> {
            loaded = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public String getECPMLevel() {
        return PlainBaiduAd.ECPM_LEVEL;
    }

    public boolean isReady() {
        return loaded;
    }

    public void show() {
        if (!(context instanceof Activity)) {
            listener.onAdFailed("show needs an activity");
            return;
        }
        loaded = false;
        PlainBaiduAd.showDialog((Activity) context, listener::onAdClick, () -> listener.onAdClose(completed ? 1f : 0f));
        listener.onAdShow();
        PlainBaiduAd.MAIN.postDelayed(() -> {
            completed = true;
            listener.playCompletion();
            listener.onRewardVerify(true);
        }, PlainBaiduAd.VIDEO_MILLIS);
    }

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdFailed(String message);

        void onAdShow();

        void onAdClick();

        void playCompletion();

        void onAdSkip(float progress);

        void onAdClose(float progress);

        /** Called after the video completes; a listener that keeps no reward leaves it as it is. */
        default void onRewardVerify(boolean verified) {
        }
    }
}
