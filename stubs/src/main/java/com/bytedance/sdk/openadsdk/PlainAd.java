// Stand-in for the ads Pangle/GroMore serves: a plain view with the word "AD" that loads at once,
// shows as a splash, a rewarded "video" in a dialog, or a feed ad, and reports its events.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One object stands for every ad kind here: a grey "AD" text view built from the slot serves as
 * splash, rewarded, feed and express ad, with one shown flag, one destroyed flag and one set of
 * listeners. Pangle's ads are instead filled with creatives served by its servers.
 */
final class PlainAd implements CSJSplashAd, TTRewardVideoAd, TTFeedAd, TTNativeExpressAd, MediationNativeManager {
    static final long SPLASH_MILLIS = 3000, VIDEO_MILLIS = 1500;
    private static final Handler main = new Handler(Looper.getMainLooper());

    private final AdSlot slot;
    private final TextView view;
    private final float widthDp, heightDp;
    private boolean destroyed, shown;
    private CSJSplashAd.SplashAdListener splashListener;
    private RewardAdInteractionListener rewardListener;
    private MediationExpressRenderListener renderListener;
    private ExpressAdInteractionListener expressListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    PlainAd(Context context, AdSlot slot) {
        this.slot = slot;
        widthDp = slot.getExpressViewAcceptedWidth() > 0 ? slot.getExpressViewAcceptedWidth() : 360;
        heightDp = slot.getExpressViewAcceptedHeight() > 0 ? slot.getExpressViewAcceptedHeight() : 120;
        view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinHeight((int) (heightDp * context.getResources().getDisplayMetrics().density));
        view.setOnClickListener(v -> clicked());
        view.setOnLongClickListener(v -> disliked());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { attached(); }
            @Override public void onViewDetachedFromWindow(View v) { }
        });
    }

    private void attached() {
        if (shown || destroyed) return;
        shown = true;
        if (splashListener != null) {
            splashListener.onSplashAdShow(this);
            main.postDelayed(() -> {
                if (view.isAttachedToWindow() && splashListener != null) splashListener.onSplashAdClose(this, 2);
            }, SPLASH_MILLIS);
        }
        if (renderListener != null) renderListener.onAdShow();
        if (expressListener != null) expressListener.onAdShow(view, 0);
    }

    private void clicked() {
        if (splashListener != null) splashListener.onSplashAdClick(this);
        if (rewardListener != null) rewardListener.onAdVideoBarClick();
        if (renderListener != null) renderListener.onAdClick();
        if (expressListener != null) expressListener.onAdClicked(view, 0);
    }

    // A long press stands for the ad's close button: the user picks "not interested".
    private boolean disliked() {
        if (dislikeCallback == null) return false;
        dislikeCallback.onSelected(0, "not interested", false);
        return true;
    }

    // Splash
    @Override public View getSplashView() { return view; }
    @Override public void showSplashView(ViewGroup container) { container.addView(view); }
    @Override public void setSplashAdListener(CSJSplashAd.SplashAdListener listener) { splashListener = listener; }

    // Rewarded video: the dialog plays for VIDEO_MILLIS, grants the slot's reward and closes;
    // closing it earlier skips the video.
    @Override public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { rewardListener = listener; }
    @Override public MediationNativeManager getMediationManager() { return this; }

    @Override public void showRewardVideoAd(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        boolean[] completed = {false};
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            if (rewardListener == null) return;
            if (!completed[0]) rewardListener.onSkippedVideo();
            rewardListener.onAdClose();
        });
        dialog.show();
        if (rewardListener != null) rewardListener.onAdShow();
        main.postDelayed(() -> {
            if (!dialog.isShowing()) return;
            completed[0] = true;
            if (rewardListener != null) {
                rewardListener.onVideoComplete();
                // The reward is always reported as verified, with the slot's own amount and name.
                // Pangle can report a reward that was not verified.
                rewardListener.onRewardVerify(true, slot.getRewardAmount(), slot.getRewardName(), 0, "");
                rewardListener.onRewardArrived(true, 0, new Bundle());
            }
            dialog.dismiss();
        }, VIDEO_MILLIS);
    }

    // Feed and native express: render() reports the view's size in dp.
    @Override public View getAdView() { return view; }
    @Override public View getExpressAdView() { return destroyed ? null : view; }
    @Override public void setExpressRenderListener(MediationExpressRenderListener listener) { renderListener = listener; }
    @Override public void setExpressInteractionListener(ExpressAdInteractionListener listener) { expressListener = listener; }
    @Override public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { dislikeCallback = callback; }

    /**
     * Rendering here fails only after destroy(). Pangle's express rendering can also fail for
     * other reasons.
     */
    @Override public void render() {
        main.post(() -> {
            if (destroyed) {
                if (renderListener != null) renderListener.onRenderFail(view, "ad destroyed", 4001);
                if (expressListener != null) expressListener.onRenderFail(view, "ad destroyed", 4001);
                return;
            }
            if (renderListener != null) renderListener.onRenderSuccess(view, widthDp, heightDp, true);
            if (expressListener != null) expressListener.onRenderSuccess(view, widthDp, heightDp);
        });
    }

    /**
     * Always true in this stub, while mediated feed ads in Pangle can be self-rendered and answer
     * false.
     */
    @Override public boolean isExpress() { return true; }
    @Override public boolean isReady() { return !destroyed; }

    @Override public void destroy() {
        destroyed = true;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    static final class Loader implements TTAdNative {
        private final Context context;

        Loader(Context context) {
            this.context = context;
        }

        private boolean failed(AdSlot slot, Object listener) {
            // Loads fail only when the SDK is not started or the code id is empty, and always with
            // code 40001. Pangle's loads can also fail on network errors or when no ad fills the
            // slot.
            String error = !TTAdSdk.isSdkReady() ? "TTAdSdk is not started" : slot == null || slot.getCodeId() == null || slot.getCodeId().isEmpty() ? "empty code id" : null;
            if (error == null) return false;
            main.post(() -> {
                if (listener instanceof CSJSplashAdListener) ((CSJSplashAdListener) listener).onSplashLoadFail(new CSJAdError(40001, error));
                if (listener instanceof RewardVideoAdListener) ((RewardVideoAdListener) listener).onError(40001, error);
                if (listener instanceof FeedAdListener) ((FeedAdListener) listener).onError(40001, error);
                if (listener instanceof NativeExpressAdListener) ((NativeExpressAdListener) listener).onError(40001, error);
            });
            return true;
        }

        private <T> List<T> ads(AdSlot slot) {
            List<T> ads = new ArrayList<>();
            // Every load answers with the slot's ad count (at least one), while Pangle may return
            // fewer ads than were asked for.
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                @SuppressWarnings("unchecked") T ad = (T) new PlainAd(context, slot);
                ads.add(ad);
            }
            return ads;
        }

        @Override public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
            if (failed(slot, listener)) return;
            PlainAd ad = new PlainAd(context, slot);
            main.post(() -> {
                listener.onSplashLoadSuccess(ad);
                listener.onSplashRenderSuccess(ad);
            });
        }

        @Override public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
            if (failed(slot, listener)) return;
            PlainAd ad = new PlainAd(context, slot);
            main.post(() -> {
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            });
        }

        @Override public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
            if (failed(slot, listener)) return;
            List<TTFeedAd> ads = ads(slot);
            main.post(() -> listener.onFeedAdLoad(ads));
        }

        @Override public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            if (failed(slot, listener)) return;
            List<TTNativeExpressAd> ads = ads(slot);
            main.post(() -> listener.onNativeExpressAdLoad(ads));
        }
    }
}
