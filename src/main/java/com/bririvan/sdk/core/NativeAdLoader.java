/*
 * Acts as a single entry point to an ad SDK. init wires up global services once from the
 * application context, and each load method builds a fresh per-request object from the caller's
 * context and ad config, then hands it the listener. The dialog and interaction loads both build
 * an InteractionAd, so they behave the same. Permission requests are passed straight to
 * PermissionHelper, and getInstance hands out the one instance held by the nested Holder class.
 */
package com.bririvan.sdk.core;

import android.app.Activity;
import android.content.Context;

import com.bririvan.sdk.cache.FeedAdView;
import com.bririvan.sdk.cache.InteractionAd;
import com.bririvan.sdk.cache.NativeFeedRenderer;
import com.bririvan.sdk.cache.RewardVideoAdLoader;
import com.bririvan.sdk.cache.SplashAdController;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.config2.SdkGlobals;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdLoadListener;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdRequestListener;
import com.bririvan.sdk.platform.interfaces.nativead.DMLoadNativeAdListener;
import com.bririvan.sdk.startup.PermissionHelper;
import com.bririvan.sdk.util.CacheFileStore;

import ComposeNodeHelpers.ComposeNodeHelper;

public class NativeAdLoader
{
    public NativeAdLoader() {
    }

    /**
     * Order matters here: runtime settings get the permission config first, then the HTTP client,
     * then the helper is initialized before it is started, and the cache store is set up last. Any
     * Throwable from any step, including a null dMConfig, is caught and logged, so the steps after
     * a failure are skipped and the caller never sees an exception.
     */
    public void init(Context context, DMConfig dMConfig) {
        try {
            // The global services are given the application context rather than the caller's
            // context, which may be an Activity.
            context = context.getApplicationContext();
            SdkGlobals.getRuntimeSettings().initConfig(context, dMConfig.getPermissionConfig());
            SdkGlobals.getHttpClient().init(context);
            SdkGlobals.getSdkHelper().initialize(context);
            SdkGlobals.getSdkHelper().start();
            CacheFileStore.initAsync(context);
            return;
        }
        catch (Throwable throwable) {
            // The message string and the throwable go to logError, and the method returns
            // normally.
            ComposeNodeHelper.logError("DMSdk \u521d\u59cb\u5316\u5f02\u5e38 : ", throwable);
            return;
        }
    }

    public void loadDialogAd(Context context, DMAdConfig dMAdConfig, ChannelAdRequestListener channelAdRequestListener) {
        new InteractionAd(context, dMAdConfig).loadAd(channelAdRequestListener);
    }

    /**
     * Feed ads start with requestAd, while the other ad kinds use loadAd.
     */
    public void loadFeedAd(Context context, DMAdConfig dMAdConfig, ChannelAdRequestListener channelAdRequestListener) {
        new FeedAdView(context, dMAdConfig).requestAd(channelAdRequestListener);
    }

    public void loadInteractionAd(Context context, DMAdConfig dMAdConfig, ChannelAdRequestListener channelAdRequestListener) {
        new InteractionAd(context, dMAdConfig).loadAd(channelAdRequestListener);
    }

    public void loadNativeAd(Context context, DMAdConfig dMAdConfig, DMLoadNativeAdListener dMLoadNativeAdListener) {
        new NativeFeedRenderer(context, dMAdConfig).loadAd(dMLoadNativeAdListener);
    }

    public void loadRewardVideoAd(Context context, DMAdConfig dMAdConfig, ChannelAdLoadListener channelAdLoadListener) {
        new RewardVideoAdLoader(context, dMAdConfig).loadAd(channelAdLoadListener);
    }

    public void loadSplashAd(Context context, DMAdConfig dMAdConfig, ChannelAdLoadListener channelAdLoadListener) {
        new SplashAdController(context, dMAdConfig).loadAd(channelAdLoadListener);
    }

    public void requestPermissions(Activity activity) {
        PermissionHelper.requestPermissions(activity);
    }

    public static NativeAdLoader getInstance() {
        return Holder.getInstance();
    }

    // lazily created shared instance
    public static class Holder {
        public static final NativeAdLoader INSTANCE = new NativeAdLoader();

        public static NativeAdLoader getInstance() {
            return INSTANCE;
        }
    }
}
