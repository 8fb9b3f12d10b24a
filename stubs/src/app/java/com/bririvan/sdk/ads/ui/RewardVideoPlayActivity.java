// Stand-in for the bririvan SDK's RewardVideoPlayActivity: the page its rewarded video plays in,
// a plain "AD" screen. It takes its ad from prepareArguments, reports the show, "plays" for a
// moment, then the completion and the reward; a tap reports a click, and the close word (or back)
// closes it and reports the close.
package com.bririvan.sdk.ads.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bririvan.sdk.callback.InstallCallback;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;

import java.io.File;

public class RewardVideoPlayActivity extends Activity {
    public static final long VIDEO_MILLIS = 1500;
    private static DMAdsApi.RTBAdsResponseInfo.Seat.Ad nextAd;
    private static DMTemplateAd.RewardAdListener nextListener;

    private final Handler main = new Handler(Looper.getMainLooper());
    private DMTemplateAd.RewardAdListener listener;
    private boolean closed;

    /** Hands the page its ad before it starts: the player reads these, not the intent. */
    public static void prepareArguments(DMAdConfig config, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, int index, String videoUrl,
                                        File videoFile, ChannelAdTracker tracker, long bidTime, String responseId,
                                        DMTemplateAd.RewardAdListener listener) {
        nextAd = ad;
        nextListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = nextListener;
        DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad = nextAd;
        nextAd = null;
        nextListener = null;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        TextView video = new TextView(this);
        video.setText(ad != null && ad.getMaterial() != null ? ad.getMaterial().getTitle() : "AD");
        video.setTextColor(Color.WHITE);
        video.setGravity(Gravity.CENTER);
        video.setOnClickListener(v -> { if (listener != null) listener.onAdClick(); });
        root.addView(video, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(this);
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setPadding(32, 32, 32, 32);
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(root);
        if (listener != null) listener.onAdShow();
        main.postDelayed(() -> {
            if (closed || listener == null) return;
            listener.onVideoComplete();
            listener.onRewardArrived(true, new Bundle());
        }, VIDEO_MILLIS);
    }

    @Override
    public void finish() {
        if (!closed) {
            closed = true;
            if (listener != null) listener.onAdClose();
        }
        super.finish();
    }

    /** Told how a deep link or install the page started ended: 0 opened, 1 failed. */
    public interface RewardVideoCallback extends InstallCallback {
        void onCallbackResult(int result);
    }
}
