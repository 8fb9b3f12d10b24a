// Stand-in for GDT's RewardVideoAD: loads at once, plays a plain "AD" dialog for a moment, grants
// the reward (with the verification options' data) and closes, reporting each event.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/**
 * Stubs the rewarded video ad. loadAD() reports a load and a cached video on the main thread.
 * showAD() opens a full-screen dialog and reports its show and exposure. After VIDEO_MILLIS, if
 * the dialog is still open, it reports completion and the reward, then closes the dialog. A blank
 * posId fails with code 4001.
 */
public class RewardVideoAD {
    static final long VIDEO_MILLIS = 1500;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;
    private boolean loaded, shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        main.post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onError(new AdError(4001, "empty posId"));
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean isValid() { return loaded && !shown; }
    public boolean hasShown() { return shown; }
    public int getECPM() { return 0; }

    public void showAD(Activity activity) {
        shown = true;
        TextView view = new TextView(activity);
        view.setText("AD");
        view.setOnClickListener(v -> listener.onADClick());
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> listener.onADClose());
        dialog.show();
        listener.onADShow();
        listener.onADExpose();
        main.postDelayed(() -> {
            if (!dialog.isShowing()) return;
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", posId + "-" + System.currentTimeMillis());
            if (options != null) {
                reward.put("userId", options.userId);
                reward.put("customData", options.customData);
            }
            listener.onReward(reward);
            dialog.dismiss();
        }, VIDEO_MILLIS);
    }
}
