/*
 * Public SDK entry point, backed by one process-wide instance held in a static holder class. init
 * must succeed once with a context. It runs a fixed sequence of setup steps and sets the
 * initialized flag only at the end. Any throwable leaves the flag false, so a later init call runs
 * the whole sequence again. Each load method forwards straight to AdChannelManager, or to
 * NativeAdLoader for native feed ads.
 */
package com.bririvan.sdk.platform;

import android.app.Activity;
import android.content.Context;

import com.bririvan.sdk.adload.AdChannelManager;
import com.bririvan.sdk.adload.AppLifecycleMonitor;
import com.bririvan.sdk.click.AdLog;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.common.interfaces.ConfigInterface;
import com.bririvan.sdk.config.ConfigImpl;
import com.bririvan.sdk.config2.SdkGlobals;
import com.bririvan.sdk.core.NativeAdLoader;
import com.bririvan.sdk.platform.interfaces.PlatformAdTemplate;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMRewardAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMSplashAdListener;
import com.bririvan.sdk.platform.interfaces.nativead.DMLoadNativeAdListener;
import com.bririvan.sdk.storage.ConfigStore;
import com.bririvan.sdk.union.ChannelLoader;
import com.bririvan.sdk.union.ProviderConfigReader;
import com.bririvan.sdk.util.LogUploader;
import com.bririvan.sdk.util.Logger2;

/**
 * 对外提供的SDK接口
 */
public class DMAdSdk implements PlatformAdTemplate {

    /**
     * Set true only when every init step returns normally, and reset to false when init catches a
     * throwable.
     */
    public boolean initialized = false;


    /**
     * 单例模式获取SDK实例
     *
     * @return 获取平台接口的实例，返回类型为PlatformAdTemplate
     */
    public static PlatformAdTemplate getInstance() {
        return InstanceHolder.get();
    }


    /**
     * The JVM creates the instance when this nested class is first initialized, and class
     * initialization is thread-safe, so every caller gets the same object.
     */
    public static class InstanceHolder {
        public static final DMAdSdk instance = new DMAdSdk();

        public static DMAdSdk get() {
            return instance;
        }
    }

    /**
     * ConfigImpl类用于管理配置信息，使用单例模式获取实例
     *
     * @return ConfigImpl实例
     */
    public static ConfigInterface config() {
        // Configuration is reached statically, not through the instance, so ChannelLog and similar
        // helpers can read it without an initialized SDK.
        return ConfigImpl.getInstance();
    }

    /**
     * 初始化SDK
     *
     * @param context 应用程序的上下文，用于获取系统服务等
     * @param config  平台适配的配置信息，包含初始化所需的参数
     */
    @Override
    public void init(Context context, DMConfig config) {
        try {
            // After one successful init, later calls only log and return. After a failed init, the
            // flag is still false, so the next call starts the full sequence again.
            if (isInitSuccess()) {
                AdLog.logError("SDK已经初始化,不需要重复初始化");
                return;
            }
            // Most components get the application context. The runtime settings and
            // AdChannelManager receive the context exactly as passed in. A null context throws
            // here and ends up in the catch block.
            final Context appContext = context.getApplicationContext();
            SdkGlobals.getRuntimeSettings().init(context);
            // The constructor is called only for its side effects; the object is not kept.
            new ProviderConfigReader(appContext);
            AppLifecycleMonitor.getInstance().init(appContext);
            ConfigStore.resetStartId(appContext);
            // A null config is replaced with a default one, so AdChannelManager.init always
            // receives a non-null config.
            if (config == null) {
                Logger2.logError("用户未设置DMConfig");
                config = new DMConfig();
            }
            // 加载渠道信息
            new ChannelLoader().loadChannels(appContext);
            // 加载聚合配置信息
            SdkGlobals.getUnionConfigManager().load(appContext);
            SdkGlobals.getGlobalConfigStore().load(appContext);
            SdkGlobals.getDeviceUtils().init(appContext);
            // start() runs on the union config manager only after its load() and the global config
            // and device setup have finished.
            SdkGlobals.getUnionConfigManager().start();
            AdChannelManager.getInstance().init(context, config);
            LogUploader.uploadLocalErrorLogs(appContext);
            // This is only reached once every earlier step has returned without throwing.
            initialized = true;
            AdLog.logInfo("示例SDK初始化完成");
        } catch (Throwable e) {
            // Any failure, including one from a single step, marks the whole init as failed.
            initialized = false;
            AdLog.logError("示例SDK初始化异常 : " + e);
        }
    }


    @Override
    public boolean isInitSuccess() {
        return initialized;
    }


    /**
     * 请求权限
     *
     * @param activity 上下文对象，用于请求权限
     */
    @Override
    public void requestPermissions(Activity activity) {
        // Permission requests go straight to AdChannelManager, without checking the initialized
        // flag here.
        AdChannelManager.getInstance().requestPermissions2(activity);
    }

    /**
     * 加载开屏广告模板
     *
     * @param context             上下文对象，用于访问应用资源和服务
     * @param config              开屏广告配置对象，包含广告ID、广告类型等信息
     * @param dmSplashAdInterface 开屏广告接口，用于处理广告加载状态和广告体
     */
    @Override
    public void loadSplashAdTemplate(Context context, DMAdConfig config, DMSplashAdListener dmSplashAdInterface) {
        AdChannelManager.getInstance().loadSplashAd(context, config, dmSplashAdInterface);
    }


    /**
     * 加载横幅广告模板
     *
     * @param context              上下文信息，用于访问应用资源和服务
     * @param config               横幅广告的配置对象，包含广告ID等相关参数
     * @param dmTemplateAdListener 横幅广告加载的监听器，用于处理广告加载事件和状态
     */
    @Override
    public void loadBannerAdTemplate(Context context, DMAdConfig config, DMLoadTemplateAdListener dmTemplateAdListener) {
        AdChannelManager.getInstance().loadBannerAd(context, config, dmTemplateAdListener);
    }

    /**
     * 加载信息流广告模板
     *
     * @param context              上下文信息，用于加载广告时所需的资源和服务
     * @param config               广告配置对象，包含广告加载所需的参数和设置
     * @param dmTemplateAdListener 模板广告加载监听器，用于处理广告加载的不同回调事件
     */
    @Override
    public void loadFeedAdTemplate(Context context, DMAdConfig config, DMLoadTemplateAdListener dmTemplateAdListener) {
        AdChannelManager.getInstance().loadTemplateAd(context, config, dmTemplateAdListener);
    }

    /**
     * 加载 Feed 列表中原生广告
     *
     * @param context              上下文
     * @param adConfig             请求加载原生广告所需参数
     * @param dmTemplateAdListener 广告请求回调
     */
    @Override
    public void loadFeedNativeAd(Context context, DMAdConfig adConfig, DMLoadNativeAdListener dmTemplateAdListener) {
        // Native feed ads go through NativeAdLoader; every other ad type goes through
        // AdChannelManager.
        NativeAdLoader.getInstance().loadNativeAd(context, adConfig, dmTemplateAdListener);

    }

    @Override
    public void loadInteractionAdTemplate(Context context, DMAdConfig config, DMLoadTemplateAdListener dmTemplateAdListener) {
        // Interaction ads map to AdChannelManager's interstitial load.
        AdChannelManager.getInstance().loadInterstitialAd(context, config, dmTemplateAdListener);
    }

    @Override
    public void loadRewardVideoAdTemplate(Context context, DMAdConfig config, DMRewardAdListener dmRewardAdListener) {
        AdChannelManager.getInstance().loadRewardAd(context, config, dmRewardAdListener);
    }
}
