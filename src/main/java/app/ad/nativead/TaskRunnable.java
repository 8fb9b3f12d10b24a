/*
 * Runs one of many small jobs, chosen by the integer type given at construction, so a single
 * Runnable class can be posted to handlers and executors for every case. Each case casts payload
 * to the class it expects, so the type and payload must be paired correctly or the cast fails when
 * the task runs. The jobs cover load timeouts, async callbacks, scroll end actions,
 * view-visibility checks, upload scheduling, identifier statistics, the ad switch query, config
 * parsing and the teardown of ad objects and listeners. Type 3 keeps its holder only through a
 * WeakReference, so a pending task does not keep that holder alive.
 */
package app.ad.nativead;

import ad.nativead.NativeAdAdapter;
import ad.nativead.NativeAdHolder;
import ad.nativead2.AdHolder;
import ad.nativead2.AdTaskRunnable;
import ad.nativead2.FeedAdHolder;
import ad.nativead2.FullScreenVideoBridge;
import ad.nativead2.InterstitialAdapter;
import ad.nativead2.NativeAdRefresher;
import ad.nativead2.NativeAdViewBinder;
import ad.nativead2.NativeAdWrapper;
import ad.cache.AdCacheManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.bridge.MediaPlayerHolder;
import app.bridge.RectHolder;
import app.config.NetTask;
import app.config2.SdkConfigHolder;
import app.holder.GlobalFlags;
import app.pageflip.AdRefreshHolder;
import app.task.AsyncCallback;
import app.task.JumpTask;
import app.task.Supplier;
import app.util.JsonUtils;

import com.google.common.reflect.y;
import com.zeus.gmc.sdk.mobileads.columbus.R;
import com.zeus.gmc.sdk.mobileads.columbus.ad.MediaView;
import com.zeus.gmc.sdk.mobileads.columbus.ad.bannerad.BannerAdView;

import db.AdLogger;
import config.ConfigTypeToken;
import util.IoUtils;
import uploader.ScreenStateHolder;
import state.ScreenStateManager;
import uploader.UploadTask;
import app.mapper.GlobalSettings;
import vms.VmsIdentifierStore;
import reward.style.AdCtaView;
import reward.style.BaseRewardStyle;
import reward.style.TrackedViewInfo;
import reward.style.ViewVisibilityTracker;
import render.AdTaskHolder;
import render.AdViewHolder;
import aderror.AdError2;
import common.ConstantsHolder;
import app.adtrack.VmsIdentifierProvider;
import ui.AdRenderer;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class TaskRunnable implements Runnable {

    public final int type;
    public final Object payload;

    public TaskRunnable(Object param, int type) {
        this.type = type;
        this.payload = param;
    }

    /**
     * The weak reference lets the holder be collected while this task waits; case 3 then finds
     * null and does nothing.
     */
    public TaskRunnable(AdRefreshHolder task) {
        type = 3;
        payload = new WeakReference<>(task);
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                BaseNativeAd base = (BaseNativeAd) payload;
            {
                // onAdLoaded ignores this if the load already finished, so a late timeout has no
                // effect.
                base.onAdLoaded(AdError2.TIMEOUT);
                return;
            }
            case 1:
                TaskRunnable param = (TaskRunnable) payload;
            {
                // Here the payload is the type 2 task that posted this one; its holder's c_3 is
                // read as the callback, and a null callback is skipped.
                y holder = (y) param.payload;
                AsyncCallback callback = (AsyncCallback) holder.c_3;
                if (callback != null) {
                    callback.onSuccess();
                }
                return;
            }
            case 2:
                y param2 = (y) payload;
            {
                try {
                    ((Supplier) param2.d).provide();
                    // a normal return is handled like a failure
                    throw null;
                } catch (Exception exception) {
                    // Logs the exception, then posts a type 1 task wrapping this instance onto
                    // handler b, so the callback runs on that handler's thread.
                    AdLogger.error("AsyncViewTask", "execute exception", exception);
                    ((Handler) param2.b).post(new TaskRunnable(this, 1));
                }
                return;
            }
            case 3:
                AdRefreshHolder holder = (AdRefreshHolder) ((WeakReference<?>) payload).get();
            {
                // Clears scrollRunnable first, then runs endAction at most once by nulling it
                // after it runs.
                if (holder != null) {
                    holder.scrollRunnable = null;
                    if (holder.endAction != null) {
                        holder.endAction.run();
                        holder.endAction = null;
                    }
                }
                return;
            }
            case 4:
                AdCtaView ctaView = (BaseRewardStyle) payload;
            {
                // Applies the CTA appear style only when the CTA has been neither shown nor
                // skipped.
                if (!ctaView.ctaShown && !ctaView.ctaSkipped) {
                    ctaView.getCtaAppearStyle();
                }
                return;
            }
            case 5:
                ViewVisibilityTracker tracker = (ViewVisibilityTracker) payload;
            {
                tracker.isTracking = false;
                // One Rect from rectHolder is reused for every entry, and each pass overwrites it
                // through getGlobalVisibleRect.
                for (Map.Entry entry : (Set<Map.Entry>) ((WeakHashMap) tracker.trackedViews).entrySet()) {
                    View targetView = (View) entry.getKey();
                    int threshold = ((TrackedViewInfo) entry.getValue()).minVisiblePercent;
                    View rootView = ((TrackedViewInfo) entry.getValue()).rootView;
                    Rect rect = (Rect) ((RectHolder) tracker.rectHolder).target;

                    // Visible requires the view to exist, be VISIBLE and shown, its root to still
                    // have a parent, and a non-empty on-screen rectangle.
                    boolean isVisible = targetView != null &&
                            targetView.getVisibility() == View.VISIBLE &&
                            rootView.getParent() != null &&
                            targetView.isShown() &&
                            targetView.getGlobalVisibleRect(rect);
                    if (isVisible) {
                        long visibleArea = rect.width() * rect.height();
                        long totalArea = targetView.getWidth() * targetView.getHeight();
                        // Cross-multiplying avoids division. Example: 50x40 visible out of 100x40
                        // with a threshold of 50 gives 2000*100 = 200000 against 50*4000 = 200000,
                        // which passes. A zero-size view always reports false.
                        if (totalArea > 0 && visibleArea * 100 >= threshold * totalArea) {
                            ((SdkConfigHolder) tracker.configHolder).updatePlayback(true);
                            continue;
                        }
                    }

                    ((SdkConfigHolder) tracker.configHolder).updatePlayback(false);
                }
                return;
            }
            case 6:
                JumpTask runner = (JumpTask) payload;
            {
                runner.runTask();
                return;
            }
            case 7:
                ScreenStateHolder screenStateHolder = (ScreenStateHolder) payload;
            {
                ScreenStateManager manager = screenStateHolder.manager;
                com.ot.pubsub.g.a_2.f(new NetTask(4));
                try {
                    // When online, pending events are tracked and channels 0, 1 and 2 are uploaded
                    // without forcing.
                    boolean isOnline = GlobalSettings.isNetworkConnected();
                    IoUtils.logDebug("UploaderEngine", "UploadTimer netReceiver, 网络是否可用=" + isOnline);
                    if (isOnline) {
                        ScreenStateManager.getInstance().tryTrackEvents(false);
                        ScreenStateManager.getInstance().tryUpload(0, false);
                        ScreenStateManager.getInstance().tryUpload(1, false);
                        ScreenStateManager.getInstance().tryUpload(2, false);
                        // Removes message 123 before re-sending it 900000 ms (15 minutes) later,
                        // so only one periodic upload tick is ever queued; going offline cancels
                        // the tick.
                        if (manager.handler != null) {
                            manager.handler.removeMessages(123);
                            manager.handler.sendEmptyMessageDelayed(123, 900000L);
                        }
                    } else if (manager.handler != null) {
                        manager.handler.removeMessages(123);
                    }
                } catch (Exception e) {
                    IoUtils.logDebug("UploaderEngine", "netReceiver: " + e);
                }
                return;
            }
            case 8:
                UploadTask uploadTask = (UploadTask) payload;
            {
                ScreenStateManager.getInstance().tryTrackEvents(false);
                long now = SystemClock.elapsedRealtime();
                IoUtils.logDebug("UploaderEngine", "Scheduled try track events cost: " + (SystemClock.elapsedRealtime() - now));
                boolean paused;
                // The paused flag is read under the lock of c.b(); while it is set, no new 123
                // tick is scheduled, which stops the periodic cycle.
                synchronized (com.ot.pubsub.g.c.b()) {
                    paused = com.ot.pubsub.g.c.c_3;
                }
                if (!paused) {
                    ((ScreenStateManager) uploadTask.manager).handler.sendEmptyMessageDelayed(123, 900000L);
                }
                return;
            }
            case 9:
                NativeAdAdapter adapter = (NativeAdAdapter) payload;
            {
                // Each reference is released only if present, so running this teardown twice is
                // harmless.
                if (adapter.adData != null) {
                    adapter.adData.destroy();
                }
                if (adapter.provider.unifiedAd != null) {
                    adapter.provider.unifiedAd.destroy();
                }
                return;
            }
            case 10:
                NativeAdHolder nativeAdHolder = (NativeAdHolder) payload;
            {
                if (nativeAdHolder.adData != null) {
                    nativeAdHolder.adData.destroy();
                }
                if (nativeAdHolder.provider.unifiedAd != null) {
                    nativeAdHolder.provider.unifiedAd.destroy();
                }
                return;
            }
            case 11:
                VmsIdentifierStore store = (VmsIdentifierStore) payload;
            {
                // The row is written only when at least one of the twelve counters is above zero.
                if (VmsIdentifierStore.oaidA + VmsIdentifierStore.oaidB + VmsIdentifierStore.oaidC + VmsIdentifierStore.vaidD +
                        (VmsIdentifierStore.vaidA + VmsIdentifierStore.vaidB + VmsIdentifierStore.vaidC + VmsIdentifierStore.vaidD) +
                        (VmsIdentifierStore.aaidA + VmsIdentifierStore.aaidB + VmsIdentifierStore.aaidC + VmsIdentifierStore.aaidD)
                        > 0) {
                    ContentValues[] contentValuesArray = new ContentValues[1];
                    ContentValues values = new ContentValues();
                    contentValuesArray[0] = values;
                    values.put("oaid", VmsIdentifierStore.formatCounts(store, VmsIdentifierStore.oaidA, VmsIdentifierStore.oaidB, VmsIdentifierStore.oaidC, VmsIdentifierStore.oaidD));
                    values.put("vaid", VmsIdentifierStore.formatCounts(store, VmsIdentifierStore.vaidA, VmsIdentifierStore.vaidB, VmsIdentifierStore.vaidC, VmsIdentifierStore.vaidD));
                    values.put("aaid", VmsIdentifierStore.formatCounts(store, VmsIdentifierStore.aaidA, VmsIdentifierStore.aaidB, VmsIdentifierStore.aaidC, VmsIdentifierStore.aaidD));
                    VmsIdentifierProvider provider = VmsIdentifierStore.provider;
                    Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
                    if (uri != null) {
                        try {
                            provider.context.getContentResolver().bulkInsert(uri, contentValuesArray);
                        } catch (Exception e) {
                            Log.e("VMS_SDK_DB", "return insert is error");
                        }
                    }
                    // The counters are reset after the insert is attempted, even if it failed and
                    // was only logged, so those counts are not retried.
                    VmsIdentifierStore.aaidB = 0;
                    VmsIdentifierStore.aaidA = 0;
                    VmsIdentifierStore.vaidB = 0;
                    VmsIdentifierStore.vaidA = 0;
                    VmsIdentifierStore.oaidB = 0;
                    VmsIdentifierStore.oaidA = 0;
                    VmsIdentifierStore.aaidD = 0;
                    VmsIdentifierStore.aaidC = 0;
                    VmsIdentifierStore.vaidD = 0;
                    VmsIdentifierStore.vaidC = 0;
                    VmsIdentifierStore.oaidD = 0;
                    VmsIdentifierStore.oaidC = 0;
                }
                return;
            }
            case 12:
                Context context = (Context) payload;
            {
                GlobalFlags.lastTimestamp = System.currentTimeMillis();
                Cursor cursor = null;
                try {
                    // The package name is passed as the selection; the result comes back in the
                    // cursor extras, not in its rows.
                    cursor = context.getContentResolver().query(Uri.parse("content://com.miui.systemAdSolution.adSwitch/adSwitch/"), null, context.getPackageName(), null, null);
                    if (cursor != null && cursor.getExtras() != null) {
                        boolean switchOff = cursor.getExtras().getBoolean("adSwitchOff", false);
                        GlobalFlags.sessionCount = cursor.getExtras().getInt("adPrivacyStatus", 0);
                        GlobalFlags.debugEnabled = switchOff;

                        GlobalFlags.logger.notifyListeners();
                        GlobalFlags.logger.notifyListeners();
                    }
                } catch (Exception e2) {
                    AdLogger.warn("AdSwitchUtils", "IsAdSwitchOFF exception");
                } finally {
                    // The cursor is closed in finally, so a failed query or a missing extras
                    // bundle still releases it.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                return;
            }
            case 13:
                AdCacheManager manager = (AdCacheManager) payload;
            {
                // adList is always replaced, while the backup and extra lists are parsed only when
                // their source text is non-empty. A parse failure for the backup is logged, not
                // thrown.
                manager.adList = JsonUtils.fromJson("", new ConfigTypeToken().type);
                try {
                    if (!TextUtils.isEmpty("")) {
                        manager.adListBackup = JsonUtils.fromJson("", new ConfigTypeToken().type);
                    }
                } catch (Exception ex) {
                    AdLogger.error("ConfigCache", "initAdPositions: ", ex);
                }
                if (!TextUtils.isEmpty("")) {
                    manager.adListExtra = JsonUtils.fromJson("", new ConfigTypeToken().type);
                }
                return;
            }
            case 14:
                NativeAdViewBinder copy = (NativeAdViewBinder) payload;
            {
                // The draw view is built only if a provider exists and the weakly held context is
                // still alive; it is then sized from the ad's render width and height.
                if (copy.drawProvider != null) {
                    Context context2 = (Context) copy.contextRef.get();
                    if (context2 != null) {
                        copy.drawView = copy.drawProvider.getDrawView(context2);
                        copy.onDrawViewCreated(copy.adInfo.getRenderWidth(), copy.adInfo.getRenderHeight());
                    }
                }
                return;
            }
            case 15:
                FeedAdHolder feedAdHolder = (FeedAdHolder) payload;
            {
                feedAdHolder.destroyAd();
                return;
            }
            case 16:
                NativeAdRefresher refresher = (NativeAdRefresher) payload;
            {
                refresher.refresh();
                return;
            }
            case 17:
                NativeAdWrapper nativeAdWrapper = (NativeAdWrapper) payload;
            {
                // The listener is detached before the reference is dropped, so the released ad can
                // no longer call back into this wrapper.
                if (nativeAdWrapper.nativeAd != null) {
                    nativeAdWrapper.nativeAd.setVideoPlayListener(null);
                    nativeAdWrapper.nativeAd = null;
                }
                return;
            }
            case 18:
                FullScreenVideoBridge bridge = (FullScreenVideoBridge) payload;
            {
                // Same teardown order as the other adapters: clear the interaction listener, then
                // null the field.
                if (bridge.fullScreenAd != null) {
                    bridge.fullScreenAd.setFullScreenVideoAdInteractionListener(null);
                    bridge.fullScreenAd = null;
                }
                return;
            }
            case 19:
                AdTaskRunnable runnable = (AdTaskRunnable) payload;
            {
                runnable.destroyAd();
                return;
            }
            case 20:
                InterstitialAdapter interstitialAdapter = (InterstitialAdapter) payload;
            {
                if (interstitialAdapter.interstitialAd != null) {
                    interstitialAdapter.interstitialAd.setAdInteractionListener(null);
                    interstitialAdapter.interstitialAd = null;
                }
                return;
            }
            case 21:
                AdHolder adHolder = (AdHolder) payload;
            {
                if (adHolder.rewardAd != null) {
                    adHolder.rewardAd.setRewardAdInteractionListener(null);
                    adHolder.rewardAd = null;
                }
                return;
            }
            case 22:
                MediaView view = (MediaView) payload;
            {
                // Dark mode selects the alternate error drawable and the darker background color.
                boolean darkMode = ConstantsHolder.isDarkMode(MediaView.a(view));
                int iconRes = darkMode ? R.drawable.columbus_loading_err_2 : R.drawable.columbus_loading_err;
                int bgColor = darkMode ? -14408668 : -1512209;

                View child = MediaView.b(view, iconRes);
                child.setBackgroundColor(bgColor);
                // Existing children are removed first, so the placeholder is the only content left
                // in the media view.
                view.removeAllViews();
                view.addView(child);
                return;
            }
            case 23:
                BannerAdView bannerView = (BannerAdView) payload;
            {
                BannerAdView.b(bannerView, AdError2.TIMEOUT);
                return;
            }
            default:
                // Every type not listed above, including negative values, falls here. It resets
                // each view holder and drops its view and renderer references, then releases the
                // player.
                AdTaskHolder renderer = (AdTaskHolder) (AdRenderer) payload;
            {
                for (AdViewHolder adViewHolder : renderer.viewHolders) {
                    adViewHolder.reset(true);
                    if (adViewHolder.adView != null) {
                        adViewHolder.adView = null;
                        adViewHolder.renderer = null;
                    }
                }

                // The player stored in c_3 is released and cleared only if present, while d is
                // cleared in every case.
                y taskHolder = renderer.playback;
                MediaPlayerHolder player = (MediaPlayerHolder) taskHolder.c_3;
                if (player != null) {
                    player.release();
                    taskHolder.c_3 = null;
                }
                taskHolder.d = null;
            }
        }
    }
}
