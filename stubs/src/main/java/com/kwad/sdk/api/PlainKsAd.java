// Stand-in for the ads the Kuaishou ad SDK serves: a plain view with the word "AD" as splash,
// full-screen or rewarded video (a dialog that plays for VIDEO_MILLIS), interstitial, feed, draw
// native or banner ad, reporting its events.
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class PlainKsAd implements KsSplashScreenAd, KsFullScreenVideoAd, KsRewardVideoAd, KsInterstitialAd, KsFeedAd, KsDrawAd, KsNativeAd, KsBannerAd {
    /**
     * A fixed price for every ad, where a real served ad carries its own price.
     */
    static final int ECPM = 100;
    static final long VIDEO_MILLIS = 1500;
    private static final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Object> extra = new HashMap<>();
    private boolean shown;
    private FullScreenVideoAdInteractionListener fullScreenListener;
    private RewardAdInteractionListener rewardListener;
    private KsInterstitialAd.AdInteractionListener interstitialListener;
    private KsFeedAd.AdInteractionListener feedListener;
    private KsDrawAd.AdInteractionListener drawListener;
    private VideoPlayListener videoListener;

    /**
     * The "llsid" extra is just the current nanoTime as a string.
     */
    PlainKsAd() {
        extra.put("llsid", String.valueOf(System.nanoTime()));
    }

    private static TextView plainView(Context context, Runnable click, Runnable shown) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> click.run());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { shown.run(); }
            @Override public void onViewDetachedFromWindow(View v) { }
        });
        return view;
    }

    private void once(Runnable r) {
        if (shown) return;
        shown = true;
        r.run();
    }

    // Common
    @Override public int getECPM() { return ECPM; }
    /**
     * Only records the bid in the extra map; nothing is reported anywhere.
     */
    @Override public void setBidEcpm(long bidEcpm, long lossBidEcpm) { extra.put("bidEcpm", bidEcpm); }
    /**
     * Only stores the status; the reason is ignored.
     */
    @Override public void reportAdExposureFailed(int status, AdExposureFailedReason reason) { extra.put("lossStatus", status); }
    @Override public int getInteractionType() { return 2; }
    @Override public Map<String, Object> getMediaExtraInfo() { return extra; }
    @Override public boolean isAdEnable() { return !shown; }

    // Splash: shows until the user clicks or it has been on screen for VIDEO_MILLIS * 2.
    @Override public View getView(Context context, SplashScreenAdInteractionListener l) {
        TextView[] view = {null};
        view[0] = plainView(context, l::onAdClicked, () -> once(() -> {
            l.onAdShowStart();
            main.postDelayed(() -> { if (view[0].isAttachedToWindow()) l.onAdShowEnd(); }, VIDEO_MILLIS * 2);
        }));
        return view[0];
    }

    // Full-screen, rewarded video and interstitial: a dialog; closing it before VIDEO_MILLIS skips.
    @Override public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) { fullScreenListener = l; }
    @Override public void setRewardAdInteractionListener(RewardAdInteractionListener l) { rewardListener = l; }
    @Override public void setAdInteractionListener(KsInterstitialAd.AdInteractionListener l) { interstitialListener = l; }

    /**
     * The KsVideoPlayConfig is ignored here and in the other two show methods.
     */
    @Override public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        FullScreenVideoAdInteractionListener l = fullScreenListener;
        play(activity, () -> { if (l != null) l.onAdClicked(); }, () -> { if (l != null) l.onVideoPlayStart(); },
                () -> { if (l != null) l.onVideoPlayEnd(); }, () -> { if (l != null) l.onSkippedVideo(); },
                () -> { if (l != null) l.onPageDismiss(); });
    }

    @Override public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        RewardAdInteractionListener l = rewardListener;
        // The reward is verified as soon as the timer ends, with an empty extra map.
        play(activity, () -> { if (l != null) l.onAdClicked(); }, () -> { if (l != null) l.onVideoPlayStart(); },
                () -> { if (l != null) { l.onVideoPlayEnd(); l.onRewardVerify(); l.onRewardVerify(new HashMap<>()); } },
                () -> { if (l != null) l.onVideoSkipToEnd(0); }, () -> { if (l != null) l.onPageDismiss(); });
    }

    @Override public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        KsInterstitialAd.AdInteractionListener l = interstitialListener;
        play(activity, () -> { if (l != null) l.onAdClicked(); }, () -> { if (l != null) { l.onAdShow(); l.onVideoPlayStart(); } },
                () -> { if (l != null) l.onVideoPlayEnd(); }, () -> { if (l != null) l.onSkippedAd(); },
                () -> { if (l != null) { l.onAdClosed(); l.onPageDismiss(); } });
    }

    /**
     * Plays no media: a dialog with the "AD" view stands for the video and ends after
     * VIDEO_MILLIS, unless it is dismissed first, which reports a skip.
     */
    private void play(Activity activity, Runnable click, Runnable start, Runnable end, Runnable skip, Runnable dismiss) {
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        boolean[] completed = {false};
        dialog.setContentView(plainView(activity, click, () -> { }));
        dialog.setOnDismissListener(d -> {
            if (!completed[0]) skip.run();
            dismiss.run();
        });
        dialog.show();
        start.run();
        main.postDelayed(() -> {
            if (!dialog.isShowing()) return;
            completed[0] = true;
            end.run();
            dialog.dismiss();
        }, VIDEO_MILLIS);
    }

    // Feed: render() answers with the view; exposure when attached, a long press is "not interested".
    @Override public void setAdInteractionListener(KsFeedAd.AdInteractionListener l) { feedListener = l; }
    /**
     * Ignored: the feed view always looks the same.
     */
    @Override public void setVideoPlayConfig(KsVideoPlayConfig config) { }

    @Override public View getFeedView(Context context) {
        TextView view = plainView(context, () -> { if (feedListener != null) feedListener.onAdClicked(); },
                () -> once(() -> { if (feedListener != null) feedListener.onAdShow(); }));
        view.setOnLongClickListener(v -> {
            if (feedListener != null) feedListener.onDislikeClicked();
            return feedListener != null;
        });
        return view;
    }

    @Override public void render(AdRenderListener l) {
        // Reports success with a null view; the view itself comes from getFeedView.
        main.post(() -> l.onAdRenderSuccess(null));
    }

    // Draw
    @Override public void setAdInteractionListener(KsDrawAd.AdInteractionListener l) { drawListener = l; }

    @Override public View getDrawView(Context context) {
        return plainView(context, () -> { if (drawListener != null) drawListener.onAdClicked(); },
                () -> once(() -> { if (drawListener != null) { drawListener.onAdShow(); drawListener.onVideoPlayStart(); } }));
    }

    // Native: plain material; the host's container reports the exposure when attached.
    @Override public String getActionDescription() { return "AD"; }
    @Override public String getAdDescription() { return "AD"; }
    @Override public String getAdSource() { return ""; }
    @Override public String getAdSourceLogoUrl(int type) { return ""; }
    @Override public String getAppIconUrl() { return ""; }
    @Override public String getAppName() { return ""; }
    @Override public long getAppPackageSize() { return 0; }
    @Override public String getAppPrivacyUrl() { return ""; }
    @Override public float getAppScore() { return 0; }
    @Override public String getAppVersion() { return ""; }
    @Override public String getCorporationName() { return ""; }
    @Override public List<KsImage> getImageList() { return Collections.emptyList(); }
    @Override public String getIntroductionInfoUrl() { return ""; }
    @Override public int getMaterialType() { return 2; }
    @Override public String getPermissionInfoUrl() { return ""; }
    @Override public String getProductName() { return "AD"; }
    @Override public View getRotateView(Context context) { return null; }
    @Override public KsImage getVideoCoverImage() { return null; }
    @Override public int getVideoDuration() { return 0; }
    @Override public int getVideoHeight() { return 0; }
    @Override public String getVideoUrl() { return ""; }
    @Override public int getVideoWidth() { return 0; }
    @Override public void setVideoPlayListener(VideoPlayListener l) { videoListener = l; }
    /**
     * Ignored: no app download is ever offered.
     */
    @Override public void setDownloadListener(KsApkDownloadListener l) { }

    @Override public View getVideoView(Context context, KsVideoPlayConfig config) {
        return plainView(context, () -> { }, () -> { if (videoListener != null) { videoListener.onVideoPlayReady(); videoListener.onVideoPlayStart(); } });
    }

    @Override public void registerViewForInteraction(ViewGroup container, List<View> clickViews, KsNativeAd.AdInteractionListener l) {
        if (clickViews != null) {
            for (View v : clickViews) v.setOnClickListener(x -> l.onAdClicked(x, this));
        }
        Runnable exposed = () -> once(() -> l.onAdShow(this));
        if (container.isAttachedToWindow()) exposed.run();
        else container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { exposed.run(); }
            @Override public void onViewDetachedFromWindow(View v) { }
        });
    }

    // Banner: the view reports its exposure when attached; a long press closes it.
    @Override public View getView(Context context, BannerAdInteractionListener l, KsVideoPlayConfig config) {
        TextView view = plainView(context, l::onAdClicked, () -> once(l::onAdShow));
        view.setOnLongClickListener(v -> { l.onAdClose(); return true; });
        return view;
    }
}
