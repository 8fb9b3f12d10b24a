/*
 * Builds and runs a single splash ad on top of AdContentView. bind must come first: it picks the
 * style view, creates the shake listener and sets the tap handler. Exposure, the countdown and
 * shake listening start only once the view is attached, and setExposureActivity links activity
 * resume and pause to setForeground. Taps and style clicks go through handleClick; performAdClick
 * marks the view as clicked, so a later return to the foreground ends the splash through cancel.
 * destroy stops the timer and the shake, drops the lifecycle callbacks and releases the style view
 * and the download helper.
 */
package cn.evvitra.ad.inland.base;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import cn.evvitra.ad.inland.ad.config.EvvitraCustomAdActiveType;
import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomAdData;
import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.ad.utils.sensor.EvvitraSensorBean;
import cn.evvitra.ad.inland.ad.utils.sensor.EvvitraSensorManagerHelper;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfig;
import cn.evvitra.ad.inland.base.util.handle.EvvitraClickParameterReplace;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

import java.lang.ref.WeakReference;

/**
 * 开屏广告视图（源码不在树中，按调用方写出）
 * Holds the splash style (SplashCanvasView, or CanvasSplashView for the image-background template) with the
 * rendered material. Once shown it reports its exposure and counts down, then leaves its container; the
 * style's skip button ends it early. Taps, the style's click areas and a shake click the ad, which opens
 * what the ad leads to; back from there, the splash ends.
 */
public final class SplashAdView extends AdContentView implements SplashEventListener {
    /**
     * The countdown length; the skip label shows this number minus the timer's progress.
     */
    public static final int COUNTDOWN_SECONDS = 5;

    public final ImpressionTracker tracker;
    public final ClickInfo touches;
    /**
     * The holder points back at this view and holds the running timer, which stopCountdown reads
     * and clears.
     */
    public final SplashHolder timerHolder = new SplashHolder();
    public final DownloadHelper downloadHelper = new DownloadHelper();
    public EvvitraAdapterADConfig adapterConfig;
    public EvvitraCustomParseAdData adData, parseAdData;
    public SplashAdListener adListener;
    public SplashCanvasView styleView;
    public WeakReference<Activity> activityRef;
    public ActivityResumePauseListener lifecycleListener;
    public EvvitraSensorBean shakeListener;
    /**
     * exposed allows a single exposure; clicked is set by performAdClick; isShakeHandled, once set
     * by cancel, keeps shake from being registered again.
     */
    public boolean exposed, clicked, foreground = true, isShakeHandled, isShakeRegistered;

    public SplashAdView(Context context, ImpressionTracker tracker) {
        super(context);
        this.tracker = tracker;
        // Records the touches on this view; the tap handler turns them into the click id.
        this.touches = new ClickInfo(this);
        timerHolder.content = this;
    }

    public void bind(View material, EvvitraAdapterADConfig config, EvvitraCustomParseAdData data) {
        try {
            adapterConfig = config;
            // Both data fields point at the same object, and the view listens to its own style
            // view's events.
            adData = parseAdData = data;
            adListener = this;
            EvvitraServiceConfig.DataBean.TemplatesBean template = TemplateResolver.getTemplates(config);
            // The image-background style is chosen only when the template's main style is exactly
            // this string.
            boolean imageBackground = template != null && template.getMain() != null
                    && "OPEN_P_MAIN_BASE".equals(template.getMain().getStyle());
            // The config must be present as well, because width and height come from it; the int
            // casts drop any fraction.
            styleView = imageBackground && config != null
                    ? new CanvasSplashView(getContext(), data.getImageUrl(), (int) config.width, (int) config.height)
                    : new SplashCanvasView(getContext());
            // A null ad gives no shake entry, and the shake flags passed below are then false.
            EvvitraCustomAdData.SeatbidBean.BidBean.McBean.CsBean shake = data == null ? null : data.getCsBean(2, -1);
            styleView.bindAd(config, shake != null, shake != null, this, data);
            styleView.setAdViewSafely(material);
            styleView.setTips(getResources().getString(R.string.evvitra_custom_ad_splash_click_tips_text),
                    getResources().getString(R.string.evvitra_custom_ad_splash_click_action_text));
            if (data != null) {
                styleView.setAppinfo(data.getAppInfoBean());
            }
            addView(styleView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // The listener exists only for ads with a shake entry; registerShake does nothing
            // otherwise.
            if (shake != null) {
                shakeListener = new EvvitraSensorBean(shake.getAcc(), shake.getAng(), shake.getDui(), new ShakeClickListener(this, shake));
            }
            // A tap builds a click record from the recorded touches, fills the ad's base and click
            // parameters, then takes the same path as clicks coming from the style view.
            setOnClickListener(v -> {
                EvvitraADClickType clickType = new EvvitraADClickType("click", ClickIdResolver.resolve(touches), "main", "hotsplot", "");
                EvvitraClickParameterReplace replace = new EvvitraClickParameterReplace(adData);
                replace.handleBaseParameter(this);
                replace.handleClickParameter(touches, clickType);
                clickType.setEvvitraBaseParameterReplace(replace);
                handleClick(this, clickType);
            });
        } catch (Throwable e) {
            // Any failure is reported, and the view keeps whatever was set before the throw.
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /** The activity the splash shows in; its resume and pause come to setForeground. */
    public void setExposureActivity(Context context) {
        // A context that is not an Activity is ignored, and the callbacks are registered at most
        // once per view.
        if (!(context instanceof Activity) || lifecycleListener != null) {
            return;
        }
        activityRef = new WeakReference<>((Activity) context);
        // The callbacks are application-wide; destroy removes them.
        lifecycleListener = new ActivityResumePauseListener(this);
        ((Activity) context).getApplication().registerActivityLifecycleCallbacks(lifecycleListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Exposure is reported once per view, even if it is detached and attached again.
        if (exposed) {
            return;
        }
        exposed = true;
        tracker.onAdExposure();
        // The timer runs 5000 ms; for a progress of 2 the label shows the skip text followed by 3.
        timerHolder.countDownTimer = new SplashCountdownTimer(timerHolder, COUNTDOWN_SECONDS * 1000L, progress -> {
            if (styleView != null && styleView.closedView != null) {
                styleView.closedView.setText(getResources().getString(R.string.evvitra_custom_skip_text) + " " + (COUNTDOWN_SECONDS - progress));
            }
        }, COUNTDOWN_SECONDS).start();
        // Shake listening starts only after exposure, not at bind.
        registerShake();
    }

    /** Back in front after a click took the user away, the splash ends; away, the shake is not listened to. */
    public void setForeground(boolean foreground) {
        // Three cases: going to the background stops shake listening; coming back after a click
        // ends the splash; coming back without a click listens to shake again.
        this.foreground = foreground;
        if (!foreground) {
            unregisterShake();
        } else if (clicked) {
            cancel();
        } else {
            registerShake();
        }
    }

    private void registerShake() {
        // All three guards are needed: there must be a listener, the splash must not be over, and
        // the listener must not already be registered.
        if (shakeListener != null && !isShakeHandled && !isShakeRegistered) {
            EvvitraSensorManagerHelper.getInstance().registerShakeListener(EvvitraSDkManager.getInstance().getApplication(), shakeListener);
            isShakeRegistered = true;
        }
    }

    private void unregisterShake() {
        if (isShakeRegistered) {
            EvvitraSensorManagerHelper.getInstance().unregisterShakeListener(shakeListener);
            isShakeRegistered = false;
        }
    }

    public void stopCountdown() {
        // The field is nulled after the cancel, so repeated calls are harmless.
        CountDownTimer timer = timerHolder.countDownTimer;
        if (timer != null) {
            timer.cancel();
            timerHolder.countDownTimer = null;
        }
    }

    /** Ends the splash: the countdown and shake stop and it leaves its container. */
    @Override
    public void cancel() {
        stopCountdown();
        unregisterShake();
        // Set after unregistering, so a later setForeground(true) cannot register the shake again.
        isShakeHandled = true;
        super.cancel();
    }

    @Override
    public void onAdSkip() {
        cancel();
    }

    @Override
    public void onAdClick(EvvitraADClickType clickType) {
        handleClick(this, clickType);
    }

    /** A download ad whose app is not there asks before it downloads; any other click goes ahead. */
    public static void handleClick(SplashAdView view, EvvitraADClickType clickType) {
        ClickActionHandler handler = new ClickActionHandler(view, clickType);
        // Only a download ad whose deeplink cannot be opened goes through the download prompt;
        // every other ad acts on the click directly.
        if (view.adData != null && view.adData.isIs_download() && !DownloadHelper.canOpenDeeplink(view.getContext(), view.adData)) {
            handler.onDownloadClick();
        } else {
            handler.onClickAction();
        }
    }

    /** Opens what the ad leads to and reports the click with its target. */
    public static void performAdClick(SplashAdView view, EvvitraADClickType clickType) {
        try {
            // A null target leaves the click record's target unset; whether the deeplink can be
            // opened is still recorded.
            EvvitraCustomAdActiveType.EvvitraCustomTarget target = view.downloadHelper.handleClick(view.getContext(), view.adapterConfig, view.adData, null);
            if (clickType != null) {
                if (target != null) {
                    clickType.setTarget(target.toString());
                }
                clickType.setIsCanOpenDp(DownloadHelper.canOpenDeeplink(view.getContext(), view.adData));
            }
            // Set before the click is reported, so coming back to the foreground ends the splash.
            view.clicked = true;
            view.tracker.onAdClick(clickType);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    public void destroy() {
        stopCountdown();
        unregisterShake();
        // The callbacks are removed only while the activity is still reachable through the weak
        // reference; the listener field is dropped either way.
        if (lifecycleListener != null && activityRef != null && activityRef.get() != null) {
            activityRef.get().getApplication().unregisterActivityLifecycleCallbacks(lifecycleListener);
        }
        lifecycleListener = null;
        if (styleView != null) {
            styleView.destroy();
        }
        // Released last, after the timer, the shake and the style view.
        downloadHelper.release();
    }
}
