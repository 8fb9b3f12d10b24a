/*
 * Base class for a native ad that owns the request lifecycle for one tag id. A load ends in
 * onAdLoaded, whether it succeeds, fails or times out. The shared AdRequestLimiter lets only the
 * first of those outcomes post the result to the main thread and report timing, so later outcomes
 * are dropped. Rendering and error reports follow the same pattern: work that touches views is
 * posted to the main handler, and events are sent through sendEvent on the single background
 * executor. Subclasses supply the loaded/video state, the tag id and the category list.
 */
package app.ad.nativead;

import ad.nativead2.EventSendTask;
import android.content.Context;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.util.AppExecutors;

import com.zeus.gmc.sdk.mobileads.columbus.ad.nativead.AdInstallStatusListener;

import event.AdEvent;
import db.AdLogger;
import limit.AdRequestLimiter;
import handler.MainHandlerHolder;
import aderror.AdError2;
import stats.AdRequestInfo;
import constants.ConstantsHolder;
import app.model.AdClickInfo;
import tracking.AdTrackingInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseNativeAd {

    public final Context context;

    /**
     * toRequestInfo hands out this list and clickViewMap by reference, so later changes here are
     * visible through any AdTrackingInfo built from this ad.
     */
    public final ArrayList adSubViews = new ArrayList();
    public final ConcurrentHashMap clickViewMap = new ConcurrentHashMap();
    public final String tagId;
    public final AdRequestLimiter requestLimiter;
    public String adSubtype;
    /**
     * Stays null until the first startRender with a non-null view; once set, further render
     * requests are ignored.
     */
    public AdTask renderTask;
    public PreDrawListener viewRef;
    public VideoAdLock adStatus;
    /**
     * Created on demand in onAdLoaded if still null, then filled with the error code and elapsed
     * time of the load.
     */
    public AdRequestInfo adStats;
    public int adState;

    public String appName;
    public String appPackage;
    public String appVersion;
    public String adSlotId;
    public AchievementApi adListenerRef;
    public AdInstallStatusListener installStatusListener;

    public BaseNativeAd(Context context, String tagId) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        if (tagId == null) {
            throw new IllegalArgumentException("tagId can not be null");
        }
        this.context = ConstantsHolder.toAppContext(context);
        this.tagId = tagId;
        // The limiter's timeout reports a load that has not finished in time as TIMEOUT.
        this.requestLimiter = new AdRequestLimiter(() -> onAdLoaded(AdError2.TIMEOUT), tagId);
    }

    public BaseNativeAd(Context context, String tagId, String extra) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        if (tagId == null) {
            throw new IllegalArgumentException("tagId can not be null");
        }
        this.context = ConstantsHolder.toAppContext(context);
        this.tagId = tagId;
        // The limiter's timeout reports a load that has not finished in time as TIMEOUT.
        this.requestLimiter = new AdRequestLimiter(() -> onAdLoaded(AdError2.TIMEOUT), tagId);
    }

    public BaseNativeAd(Context context, String tagId, List list) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        if (tagId == null) {
            throw new IllegalArgumentException("tagId can not be null");
        }
        this.context = ConstantsHolder.toAppContext(context);
        this.tagId = tagId;
        // setAdCategory runs before requestLimiter is assigned and before any subclass field
        // initializers, so an override must not rely on either.
        setAdCategory(list);
        // The limiter's timeout reports a load that has not finished in time as TIMEOUT.
        this.requestLimiter = new AdRequestLimiter(() -> onAdLoaded(AdError2.TIMEOUT), tagId);
    }

    /**
     * Builds the tracking snapshot by plain field assignment; the view list and click map are the
     * same instances the ad keeps using.
     */
    public static AdTrackingInfo toRequestInfo(BaseNativeAd ad) {
        AdTrackingInfo adClickInfo = new AdTrackingInfo();
        adClickInfo.tagId = ad.tagId;
        adClickInfo.adSubtype = ad.adSubtype;
        adClickInfo.subViews = ad.adSubViews;
        adClickInfo.clickViewMap = ad.clickViewMap;
        adClickInfo.appName = ad.appName;
        adClickInfo.appPackage = ad.appPackage;
        adClickInfo.appVersion = ad.appVersion;
        return adClickInfo;
    }

    public static AdEvent createEvent(int type) {
        return new AdEvent(type, 0);
    }

    /**
     * Holds the ad's monitor while querying the power service, and skips the query when the
     * service lookup returns null.
     */
    public static void checkScreenInteractive(BaseNativeAd baseNativeAd, View view) {
        synchronized (baseNativeAd) {
            PowerManager powerManager = (PowerManager) baseNativeAd.context.getSystemService("power");
            if (powerManager != null) {
                powerManager.isInteractive();
            }
        }
    }

    /**
     * Depth-first, parent before children, and the root itself is excluded. Example: root with
     * children A (holding A1) and B gives [A, A1, B]. A null or non-ViewGroup view gives an empty
     * list.
     */
    public static ArrayList collectChildViews(View view) {
        ArrayList arrayList = new ArrayList();
        if (view != null && (view instanceof ViewGroup)) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                arrayList.add(childAt);
                arrayList.addAll(collectChildViews(childAt));
            }
        }
        return arrayList;
    }

    public abstract String getAdTagId();

    /**
     * Returns null while isAdLoaded reports false.
     */
    public final String getAdSource() {
        if (!isAdLoaded()) {
            return null;
        }
        if (isVideoAd()) {
            throw null;
        }
        throw null;
    }

    public abstract String getDownloadPackageName();

    public abstract boolean isAdLoaded();

    public abstract boolean isVideoAd();

    /**
     * Wraps the message in a fresh AdRequestInfo and sends it as event type 11.
     */
    public final void reportError(String str) {
        AdRequestInfo adRequestInfo = new AdRequestInfo();
        adRequestInfo.errorMessage = str;
        sendEvent(adRequestInfo, createEvent(11));
    }

    public final void startRender(View view) {
        if (view == null) {
            AdLogger.warn(BaseNativeAd.class.getSimpleName(), "view is null");
            reportError("view is null");
        } else {
            // Guards against a second render posting another AdTask for the same ad.
            if (this.renderTask != null) {
                return;
            }
            this.renderTask = new AdTask(this, view);
            MainHandlerHolder.mainHandler.post(this.renderTask);
        }
    }

    public abstract void setAdCategory(List list);

    /**
     * One AdClickInfo is shared by the click and touch listeners, so data recorded on touch is
     * available to the click handler.
     */
    public final void bindClickListeners(View view, boolean videoAd) {
        AdClickInfo clickInfo = new AdClickInfo();

        view.setOnClickListener(new AdClickListener(this, videoAd, clickInfo));

        AdTouchListener touchListener = new AdTouchListener();
        touchListener.clickInfo = clickInfo;
        Context context = this.context;
        if (context != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getMetrics(metrics);

                // The screen width and height land in these fields; if the window service is
                // missing they keep their defaults.
                touchListener.initialState = metrics.widthPixels;
                touchListener.initialMode = metrics.heightPixels;
            }
        }
        view.setOnTouchListener(touchListener);
    }

    /**
     * Entry point for both a real load result and the limiter's timeout, so whichever arrives
     * first decides the outcome.
     */
    public final void onAdLoaded(AdError2 adError2) {
        // Once the limiter is marked done, any later call returns here without posting or
        // reporting.
        if (this.requestLimiter.isDone()) {
            String message = adError2.message;
            return;
        }
        this.requestLimiter.markDone();
        MainHandlerHolder.mainHandler.post(new AdTask(this, adError2));
        int adErrorCode = adError2.code;
        if (this.adStats == null) {
            this.adStats = new AdRequestInfo();
        }
        this.adStats.errorCode = adErrorCode;
        long currentTimeMillis = System.currentTimeMillis();
        AdRequestInfo adStats = this.adStats;
        // Elapsed load time is now minus startTime; for example, a startTime of 1000 and a current
        // time of 1350 give a costMillis of 350.
        adStats.costMillis = currentTimeMillis - adStats.startTime;
        sendEvent(this.adStats, createEvent(25));
    }

    /**
     * Events run in order on AppExecutors.singleExecutor, which keeps I/O off the caller's thread.
     */
    public final void sendEvent(AdRequestInfo info, AdEvent event) {
        AppExecutors.singleExecutor.execute(new EventSendTask(1, this, info, event));
    }
}
