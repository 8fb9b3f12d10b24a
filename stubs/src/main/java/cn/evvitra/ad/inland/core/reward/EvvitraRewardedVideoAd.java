// Stand-in for the ad SDK's rewarded video: a dialog with a plain "AD" view that plays for VIDEO_MILLIS,
// grants the reward and closes; closing it earlier skips the video.
package cn.evvitra.ad.inland.core.reward;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import cn.evvitra.ad.inland.base.network.ok.HttpRequestUtil;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraPlainAd;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

public class EvvitraRewardedVideoAd extends EvvitraPlainAd {
    public static final long VIDEO_MILLIS = 1500;
    private EvvitraRewardVideoListener listener;

    public EvvitraRewardedVideoAd(Context context, EvvitraSlotConfig slotConfig) {
        super(context, slotConfig);
    }

    public void setEvvitraRewardVideoListener(EvvitraRewardVideoListener listener) { this.listener = listener; }

    @Override protected void onLoadFailure(EvvitraAdError error) { if (listener != null) listener.onAdLoadFailure(error); }

    @Override protected void onLoaded(double price) {
        if (listener == null) return;
        listener.onAdLoadSuccess(price);
        listener.onAdRenderSuccess();
    }

    public void showAd(Activity activity) {
        if (destroyed || listener == null) return;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        boolean[] completed = {false};
        dialog.setContentView(plainView(activity, listener::onAdClick));
        dialog.setOnDismissListener(d -> {
            if (!completed[0]) listener.onAdVideoSkip();
            listener.onAdClose();
        });
        dialog.show();
        listener.onAdExposure();
        listener.onVideoStart();
        HttpRequestUtil.mainHandler.postDelayed(() -> {
            if (!dialog.isShowing()) return;
            completed[0] = true;
            listener.onVideoCompleted();
            listener.onAdReward();
            dialog.dismiss();
        }, VIDEO_MILLIS);
    }
}
