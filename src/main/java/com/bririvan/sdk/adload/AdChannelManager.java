/*
 * Keeps one static list of ad channels and routes SDK calls to them. init runs each channel's
 * initChannel, and permission requests are posted to the UI thread. Each load method follows the
 * same steps: report a request event, pass the whole channel list to a new loader for that ad
 * type, then register the lifecycle monitor if the context is an Activity. Only channels already
 * added with addChannel are seen by a call, because every method walks the list as it stands at
 * that moment. Failures of a single channel are logged, and load failures go to the caller's
 * failure callback.
 */
package com.bririvan.sdk.adload;

import android.app.Activity;
import android.content.Context;

import com.bririvan.sdk.util.Logger2;
import com.bririvan.sdk.common.code.ErrorResult;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.platform.base.AbstractChannel;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMRewardAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMSplashAdListener;
import com.bririvan.sdk.platform.utils.OpenUtils;

import ComposeNodeHelpers.ComposeNodeHelper;

import java.util.ArrayList;
import java.util.List;

public class AdChannelManager {
    /**
     * Static, so every AdChannelManager and the static requestChannelPermissions share one list;
     * insertion order is the order in which channels are initialized and asked for permissions.
     */
    public static List<AbstractChannel> channels = new ArrayList<>();

    /**
     * INSTANCE is built when InstanceHolder is first accessed, so the manager is created once, on
     * the first getInstance call or other use of the holder.
     */
    public static class InstanceHolder {
        public static final AdChannelManager INSTANCE = new AdChannelManager();

        public static AdChannelManager getInstance() {
            return INSTANCE;
        }
    }

    public static AdChannelManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Only initializes channels; dMConfig is passed through to initChannels.
     */
    public void init(Context context, DMConfig dMConfig) {
        initChannels(context, dMConfig);
    }

    public void addChannel(AbstractChannel abstractChannel) {
        channels.add(abstractChannel);
    }

    /**
     * The inner try lets one channel's initChannel fail without skipping the channels after it;
     * the outer catch handles anything thrown outside a single channel call.
     */
    public void initChannels(Context context, DMConfig dMConfig) {
        try {
            Logger2.logError("======\u6e20\u9053->initChannelSdk()======" + channels.size());
            for (AbstractChannel abstractChannel : channels) {
                try {
                    abstractChannel.initChannel(context);
                } catch (Throwable th) {
                    Logger2.logError(abstractChannel.name() + " \u6e20\u9053initChannelSdk()\u5f02\u5e38 : " + th);
                }
            }
        } catch (Throwable th2) {
            ComposeNodeHelper.logException("\u6e20\u9053initChannelSdk()\u5f02\u5e38 : ", th2);
        }
    }

    /**
     * activity must be non-null, since getApplication is called on it after the loop;
     * registerLifecycle ignores repeat calls while a callback is registered, so calling this often
     * adds only one callback.
     */
    public static void requestChannelPermissions(final Activity activity) {
        for (AbstractChannel abstractChannel : channels) {
            try {
                abstractChannel.requestPermissions(activity);
            } catch (Throwable th) {
                Logger2.logError(abstractChannel.name() + " \u6e20\u9053requestPermissions()\u5f02\u5e38 : " + th);
            }
        }
        AppLifecycleMonitor.getInstance().registerLifecycle(activity.getApplication());
    }

    /**
     * runOnUiThread runs the request at once when already on the UI thread, otherwise queues it; a
     * null activity does nothing beyond the log line.
     */
    public void requestPermissions2(Activity activity) {
        try {
            Logger2.logError("======\u6e20\u9053->requestPermissions()======");
            if (activity != null) {
                activity.runOnUiThread(() -> requestChannelPermissions(activity));
            }
        } catch (Throwable th) {
            ComposeNodeHelper.logException("\u6e20\u9053requestPermissions()\u5f02\u5e38 : ", th);
        }
    }

    /**
     * A null context returns without calling the listener. A null dMAdConfig throws at getCodeId
     * inside the try and reaches onFailed. A non-Activity context skips lifecycle registration, so
     * background tracking waits until some load receives an Activity.
     */
    public void loadInterstitialAd(Context context, DMAdConfig dMAdConfig, DMLoadTemplateAdListener dMLoadTemplateAdListener) {
        if (context != null) {
            try {
                reportEvent(context, 50001, dMAdConfig.getCodeId(), "\u4e0a\u62a5-\u8bf7\u6c42\u63d2\u5c4f\u5e7f\u544a\u4e8b\u4ef6->");
                // A fresh loader per request; the shared channel list itself is passed, not a
                // copy.
                new InterstitialCacheLoader().getCachedOrLoad(context, dMAdConfig, channels, dMLoadTemplateAdListener);
                if (context instanceof Activity) {
                    AppLifecycleMonitor.getInstance().registerLifecycle(((Activity) context).getApplication());
                }
            } catch (Throwable th) {
                if (dMLoadTemplateAdListener != null) {
                    dMLoadTemplateAdListener.onFailed(ErrorResult.failed(), "\u63d2\u5c4f\u5e7f\u544a\u8bf7\u6c42\u5f02\u5e38 : " + th);
                }
            }
        }
    }

    /**
     * Same flow as loadInterstitialAd, but failures go to onLoadFail of the splash listener.
     */
    public void loadSplashAd(Context context, DMAdConfig dMAdConfig, DMSplashAdListener dMSplashAdListener) {
        if (context != null) {
            try {
                reportEvent(context, 60002, dMAdConfig.getCodeId(), "\u4e0a\u62a5-\u8bf7\u6c42\u5f00\u5c4f\u5e7f\u544a\u4e8b\u4ef6->");
                new SplashAdManager().loadSplashAd(context, dMAdConfig, channels, dMSplashAdListener);
                if (context instanceof Activity) {
                    AppLifecycleMonitor.getInstance().registerLifecycle(((Activity) context).getApplication());
                }
            } catch (Throwable th) {
                if (dMSplashAdListener != null) {
                    dMSplashAdListener.onLoadFail(ErrorResult.failed(), "\u5f00\u5c4f\u5e7f\u544a\u8bf7\u6c42\u5f02\u5e38 : " + th);
                }
            }
        }
    }

    /**
     * Same flow; the event code depends on screen orientation.
     */
    public void loadRewardAd(Context context, DMAdConfig dMAdConfig, DMRewardAdListener dMRewardAdListener) {
        if (context != null) {
            try {
                // OpenUtils.isVertical true gives 10002, false gives 70001.
                reportEvent(context, !OpenUtils.isVertical(context) ? 70001 : 10002, dMAdConfig.getCodeId(), "\u4e0a\u62a5-\u8bf7\u6c42\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a\u4e8b\u4ef6->");
                new RewardVideoManager().loadRewardVideo(context, dMAdConfig, channels, dMRewardAdListener);
                if (context instanceof Activity) {
                    AppLifecycleMonitor.getInstance().registerLifecycle(((Activity) context).getApplication());
                }
            } catch (Throwable th) {
                if (dMRewardAdListener != null) {
                    dMRewardAdListener.onLoadFail(ErrorResult.failed(), "\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a\u8bf7\u6c42\u5f02\u5e38 : " + th);
                }
            }
        }
    }

    /**
     * Same flow, using FeedAdLoader and reporting failures through onFailed.
     */
    public void loadTemplateAd(Context context, DMAdConfig dMAdConfig, DMLoadTemplateAdListener dMLoadTemplateAdListener) {
        if (context != null) {
            try {
                reportEvent(context, 20005, dMAdConfig.getCodeId(), "\u4e0a\u62a5-\u8bf7\u6c42\u4fe1\u606f\u6d41\u5e7f\u544a\u4e8b\u4ef6->");
                new FeedAdLoader().loadFromCache(context, dMAdConfig, channels, dMLoadTemplateAdListener);
                if (context instanceof Activity) {
                    AppLifecycleMonitor.getInstance().registerLifecycle(((Activity) context).getApplication());
                }
            } catch (Throwable th) {
                if (dMLoadTemplateAdListener != null) {
                    dMLoadTemplateAdListener.onFailed(ErrorResult.failed(), "\u4fe1\u606f\u6d41\u5e7f\u544a\u8bf7\u6c42\u5f02\u5e38 : " + th);
                }
            }
        }
    }

    /**
     * Same flow, using BannerAdLoader and reporting failures through onFailed.
     */
    public void loadBannerAd(Context context, DMAdConfig dMAdConfig, DMLoadTemplateAdListener dMLoadTemplateAdListener) {
        if (context != null) {
            try {
                reportEvent(context, 40001, dMAdConfig.getCodeId(), "\u4e0a\u62a5-\u8bf7\u6c42Banner\u5e7f\u544a\u4e8b\u4ef6->");
                new BannerAdLoader().loadFromCache(context, dMAdConfig, channels, dMLoadTemplateAdListener);
                if (context instanceof Activity) {
                    AppLifecycleMonitor.getInstance().registerLifecycle(((Activity) context).getApplication());
                }
            } catch (Throwable th) {
                if (dMLoadTemplateAdListener != null) {
                    dMLoadTemplateAdListener.onFailed(ErrorResult.failed(), "Banner\u5e7f\u544a\u8bf7\u6c42\u5f02\u5e38 : " + th);
                }
            }
        }
    }

    /**
     * Sends to a fixed tracking endpoint with the application context rather than the caller's
     * context; i is the event code, str the ad code id and str2 the description text.
     */
    public final void reportEvent(Context context, int i, String str, String str2) {
        TrackReporter.reportRequestTrackers(context.getApplicationContext(), i, "https://u-sdk-track.adsdk.example/union/rawreq", str, null, str2);
    }
}
