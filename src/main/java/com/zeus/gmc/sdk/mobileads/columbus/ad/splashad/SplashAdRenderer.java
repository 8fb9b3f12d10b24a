package com.zeus.gmc.sdk.mobileads.columbus.ad.splashad;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.google.common.reflect.y;
import com.zeus.gmc.sdk.mobileads.columbus.R;
import com.zeus.gmc.sdk.mobileads.columbus.ad.MediaView;
import com.zeus.gmc.sdk.mobileads.columbus.ad.nativead.NativeAd;

import app.config2.SdkConfigHolder;

import ads.dynamic.AdDelegate;

import loader.AdLoadTask;

import aderror.AdError2;

import app.ad.nativead.AchievementApi;

import db.AdLogger;

import app.splash.AdErrorReporter;
import app.splash.SplashAdContainer;
import splash.SplashAdOptions;
import app.splash.SplashCountdownTimer;

import app.task.AsyncCallback;
import app.task.ExecutorHolder;
import app.task.Supplier;

import constants.ConstantsHolder;

/**
 * Native ad rendered into the splash layout
 */
public class SplashAdRenderer extends NativeAd {

    /**
     * Context passed to the constructor
     */
    public final Context context;

    /**
     * Media view of the ad
     */
    public MediaView mediaView;

    /**
     * The title of the advertisement
     */
    public TextView titleView;

    /**
     * The body text of the advertisement
     */
    public TextView bodyView;

    /**
     * The call-to-action button of the ad
     */
    public Button ctaButton;

    /**
     * The container of the call-to-action button
     */
    public LinearLayout ctaLayout;

    /**
     * Timeout in milliseconds: 5000 by default, values from 1500 are accepted
     */
    public long timeoutMillis;

    public final SplashCountdownTimer pendingTask;

    /**
     * Listener passed to {@link #show(ViewGroup, SplashAdContainer)}
     */
    public SplashAdContainer showListener;

    /**
     * Timeout timer, started in {@link #load()}
     */
    public final SplashCountdownTimer splashTimer;

    /**
     * The skip view's listener: it runs the countdown's finish step at once
     */
    public final View.OnClickListener skipListener;


    @Keep
    public SplashAdRenderer(Context context, String adUnitId, SplashAdOptions requestParameters, long timeoutMillis) {
        super(context, adUnitId);
        // Default of 5000 ms; a requested timeout below 1500 ms is ignored and the default kept,
        // e.g. 1000 keeps 5000 and 2000 is used.
        this.timeoutMillis = 5 * 1000L;
        this.pendingTask = new SplashCountdownTimer(this);
        this.skipListener = view -> this.pendingTask.onFinish();
        this.context = context;
        if (timeoutMillis >= 1500L) {
            this.timeoutMillis = timeoutMillis;
        }
        context.getResources().getString(R.string.columbus_skip_ad);
        // The timer is built after the timeout is settled so it uses the final value.
        this.splashTimer = new SplashCountdownTimer(this, this.timeoutMillis);
    }

    @Override
    @Keep
    public void destroy() {
        super.destroy();
        // Both timers are cancelled and the listener cleared so no timeout fires into a destroyed
        // renderer.
        this.pendingTask.cancel();
        if (this.splashTimer != null) {
            this.splashTimer.cancel();
        }
        this.showListener = null;
    }

    @Override
    public final double getMo() {
        return 0.0;
    }

    @Override
    public final double getSmo() {
        return 0.0;
    }

    /**
     * Starts the timeout timer and loads the ad
     */
    @Keep
    public void load() {
        // The timeout starts before loading, so it also covers load time.
        if (this.splashTimer != null) {
            this.splashTimer.start();
        }
        // Any previously registered view is released before a new listener and load.
        this.unregisterView();
        this.setAdEventListener(new AchievementApi() {
            @Override
            public void onAdError(AdError2 error) {
                // An error ends the wait, so the timeout timer is cancelled.
                String message = error.message;
                if (splashTimer != null) {
                    splashTimer.cancel();
                }
                pendingTask.onFinish();
                // A load error comes before show(), so no show listener is set yet: the host page is closed itself.
                if (showListener == null && context instanceof ColumbusAppOpenActivity) {
                    ((ColumbusAppOpenActivity) context).finish();
                }
            }

            @Override
            public void onAdClicked() {
                // A click on the ad ends the splash as the countdown's end does.
                pendingTask.onFinish();
            }
        });
        this.loadAd();
    }

    /**
     * Inflates the splash layout and binds the loaded ad to it
     * @param splashContainer container the ad is shown in
     * @param listener listener of the shown ad
     */
    @Keep
    public void show(ViewGroup splashContainer, SplashAdContainer listener) {
        // The same tag marks both the CTA container and button so either click is treated alike.
        Integer ctaTag = 101;
        Context context = this.context;
        // Nothing is shown until an ad is loaded, and an expired ad is dropped after unregistering
        // its old view.
        if (!this.isAdLoaded()) {
            return;
        }
        try {
            this.unregisterView();
            if (this.hasExpired()) {
                return;
            }
            this.showListener = listener;
            ViewGroup adLayout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.columbus_splash_layout, null, false);
            LinearLayout splashView = (LinearLayout)adLayout.findViewById(R.id.ll_content);
            this.mediaView = (MediaView)adLayout.findViewById(R.id.iv_video_img);
            ImageView iconView = (ImageView)adLayout.findViewById(R.id.iv_app_icon);
            this.titleView = (TextView)adLayout.findViewById(R.id.tv_app_title);
            this.bodyView = (TextView)adLayout.findViewById(R.id.tv_app_desc);
            this.ctaLayout = (LinearLayout)adLayout.findViewById(R.id.ll_cta);
            this.ctaButton = (Button)adLayout.findViewById(R.id.btn_install_end);
            TextView skipView = (TextView)adLayout.findViewById(R.id.skip);
            skipView.setOnClickListener(this.skipListener);
            ImageView arrowView = (ImageView)adLayout.findViewById(R.id.iv_arrow);
            // In right-to-left layouts the arrow is mirrored and its 5 dp margin moves to the end
            // side.
            if (ConstantsHolder.isRtl(context)) {
                arrowView.setRotation(180.0F);
                LinearLayout.LayoutParams arrowParams = (LinearLayout.LayoutParams)arrowView.getLayoutParams();
                arrowParams.setMargins(0, 0, ConstantsHolder.dpToPx(context, 5.0F), 0);
                arrowView.setLayoutParams(arrowParams);
            }
            this.titleView.setText(this.getAdTitle());
            this.bodyView.setText(this.getAdBody());
            this.ctaButton.setText(this.getAdCallToAction());
            this.ctaLayout.setTag(ctaTag);
            this.ctaButton.setTag(ctaTag);
            this.mediaView.setNativeAd(this);
            y adLoadRequest = new y(new AdLoadTask(this));
            adLoadRequest.c_3 = new AdDelegate(this);
            // Each request is only run on the executor when its d is set.
            if (adLoadRequest.d != null) {
                executeAsync(adLoadRequest);
            }
            y layoutRequest = new y(new SdkConfigHolder(this, 2));
            layoutRequest.c_3 = new y(this, adLayout, splashContainer);
            if (layoutRequest.d != null) {
                executeAsync(layoutRequest);
            }
        } catch (Exception exception) {
            int errorCode = AdErrorReporter.DEFAULT_CODE;
        }
    }

    /**
     * Runs the request's supplier (d) off the main thread; every outcome, including a normal
     * return, ends in the catch, which hands the callback (c_3) to the request's handler (b).
     */
    private static void executeAsync(final y request) {
        ExecutorHolder.executor.execute(() -> {
            try {
                ((Supplier) request.d).provide();
                // a normal return is handled like a failure
                throw null;
            } catch (Exception exception) {
                AdLogger.error("AsyncViewTask", "execute exception", exception);
                ((Handler) request.b).post(() -> {
                    AsyncCallback callback = (AsyncCallback) request.c_3;
                    if (callback != null) {
                        callback.onSuccess();
                    }
                });
            }
        });
    }
}
