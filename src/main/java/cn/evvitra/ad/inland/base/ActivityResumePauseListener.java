/*
 * Application-wide lifecycle callbacks that track whether the splash view's own activity is in the
 * foreground. Resume and pause events are filtered against the activity held in the splash view's
 * activityRef, and only a match changes setForeground. Events from any other activity are ignored.
 * The remaining lifecycle events are empty. Exceptions are reported to the SDK manager so they
 * never reach the framework callback.
 */
package cn.evvitra.ad.inland.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

/**
 * 监听开屏所在 activity 的 resume / pause
 */
public final class ActivityResumePauseListener implements Application.ActivityLifecycleCallbacks {
    public final SplashAdView splashView;

    public ActivityResumePauseListener(SplashAdView splashView) {
        this.splashView = splashView;
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            LogEvvitra.e("CustomEvvitraSplashView onActivityResumed isExposure=" + splashView.exposed);
            // The null checks cover both an unset reference and one whose activity is gone, and in
            // either case the flag is left unchanged.
            if (splashView.activityRef != null && splashView.activityRef.get() != null && splashView.activityRef.get().equals(activity)) {
                splashView.setForeground(true);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        try {
            LogEvvitra.e("CustomEvvitraSplashView onActivityPaused");
            // Uses the same match as on resume, so pausing an unrelated activity never marks the
            // splash view as background.
            if (splashView.activityRef != null && splashView.activityRef.get() != null && splashView.activityRef.get().equals(activity)) {
                splashView.setForeground(false);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
