/*
 * Manages the union SDK configuration: it sends a protobuf request, applies the response to static
 * state and the AdTimeoutConfig timeouts, and persists the version, time and raw response bytes.
 * All state lives in static fields, so every instance, including the holder singleton, shares it.
 * setAppContext (or load) should run before requests; otherwise requestUnionConfig tries to
 * recover a context from the runtime settings. startConfigTimer and restartConfigTimer schedule
 * ConfigPollTask on SdkGlobals' shared scheduler, and runRefresh and runRefreshAndResume expose
 * the private refresh steps, the second also arming the resumed flag that restartConfigTimer
 * checks.
 */
package com.bririvan.sdk.union;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.common.proto.Status;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.common.proto.UnionConfiguration;
import com.bririvan.sdk.config2.SdkGlobals;
import com.bririvan.sdk.http.HttpCallback;
import com.bririvan.sdk.startup.CacheConstants;
import com.bririvan.sdk.storage.ConfigStore;
import com.bririvan.sdk.config.AdTimeoutConfig;
import com.bririvan.sdk.util.DeviceUtils2;
import com.bririvan.sdk.util.CacheFileStore;
import com.bririvan.sdk.util.LogUploader;
import com.bririvan.sdk.util.Logger2;
import com.google.protobuf.GeneratedMessage;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ComposeNodeHelpers.ComposeNodeHelper;

public class UnionConfigManager {
    /** SDK配置版本号 */
    public static String exchangeId;
    /**
     * Written from the response's application id by requestUnionConfig through updateConfigStatus.
     */
    public static int configStatus;
    /** 联盟媒体选项 */
    public static List<UnionConfig.UnionDspOption> unionDspOptions;
    /**
     * Written from the response's exchange id by requestUnionConfig through updateRetryCount.
     */
    public static int retryCount;
    /** 是否活跃,重启聚合SDK配置定时拉取任务标识 */
    public static boolean resumed;
    /**
     * Static, so the context is shared by all instances; requestUnionConfig refills it from the
     * runtime settings when it is null.
     */
    public static Context appContext;

    /**
     * Holder idiom: the singleton is created only when this nested class is first used, and class
     * initialization makes that thread-safe.
     */
    public static class InstanceHolder {
        public static final UnionConfigManager INSTANCE = new UnionConfigManager();
        public static UnionConfigManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Static setters that return their argument; the response callback uses them to write the
     * shared fields.
     */
    public static int updateRetryCount(int retryCount2) {
        retryCount = retryCount2;
        return retryCount2;
    }

    /**
     * @param ctx 设置Context
     */
    public void setAppContext(Context ctx) {
        // Besides storing the context, passes it to CacheFileStore.loadPlatformConfig, so every
        // call also repeats that load.
        appContext = ctx;
        CacheFileStore.loadPlatformConfig(ctx);
    }

    public void load(Context ctx) {
        setAppContext(ctx);
    }

    public void start() {
        startConfigTimer();
    }

    public UnionConfigManager() {
    }
    /**
     * @return 获取单例
     */
    public static UnionConfigManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public static int updateConfigStatus(int applicationId) {
        configStatus = applicationId;
        return applicationId;
    }

    public int getConfigStatus() {
        return configStatus;
    }

    public void setConfigStatus(int applicationId) {
        configStatus = applicationId;
    }

    /**
     * @return 获取媒体配置列表
     */
    public List<UnionConfig.UnionDspOption> getUnionDspOptions() {
        return unionDspOptions;
    }

    public static String setExchangeId(String exchangeId2) {
        exchangeId = exchangeId2;
        return exchangeId2;
    }

    public static String getExchangeId() {
        return exchangeId;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static List updateUnionDspOptions(List unionDspOptions2) {
        unionDspOptions = unionDspOptions2;
        return unionDspOptions2;
    }

    public void setUnionDspOptions(List<UnionConfig.UnionDspOption> list) {
        unionDspOptions = list;
    }

    public void setRetryCount(int count) {
        retryCount = count;
    }

    /**
     * 应用聚合SDK配置中的缓存有效期和各类广告请求超时时间,只采用大于0的值
     *
     * @param unionConfiguration
     */
    public void applyConfiguration(UnionConfig.UnionConfiguration unionConfiguration) {
        // Only positive values overwrite the current settings; zero, which protobuf returns for an
        // unset int field, keeps the old value. E.g. cacheValidity 0 with splashReqTimeout 3000
        // changes only the splash timeout.
        int cacheValidity = unionConfiguration.getCacheValidity();
        if (cacheValidity > 0) {
            AdTimeoutConfig.cacheValidity = cacheValidity;
        }

        int splashReqTimeout = unionConfiguration.getSplashReqTimeout();
        int feedReqTimeout = unionConfiguration.getFeedReqTimeout();
        int bannerReqTimeout = unionConfiguration.getBannerReqTimeout();
        int interactionReqTimeout = unionConfiguration.getInteractionReqTimeout();
        int rewardVideoReqTimeout = unionConfiguration.getRewardVideoReqTimeout();
        if (splashReqTimeout > 0) {
            AdTimeoutConfig.splashReqTimeout = splashReqTimeout;
        }
        if (feedReqTimeout > 0) {
            AdTimeoutConfig.feedReqTimeout = feedReqTimeout;
        }
        if (bannerReqTimeout > 0) {
            AdTimeoutConfig.bannerReqTimeout = bannerReqTimeout;
        }
        if (interactionReqTimeout > 0) {
            AdTimeoutConfig.interactionReqTimeout = interactionReqTimeout;
        }
        if (rewardVideoReqTimeout > 0) {
            AdTimeoutConfig.rewardVideoReqTimeout = rewardVideoReqTimeout;
        }
    }

    public String getConfigVersion() {
        // Maps both null and empty to "", so callers such as SdkGlobals.getUnionConfigInfo never
        // get null.
        if (TextUtils.isEmpty(exchangeId)) {
            return "";
        }
        return exchangeId;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * 重启聚合SDK定期拉取聚合配置任务
     */
    public void restartConfigTimer() {
        try {
            // resumed is set only by refreshConfigAndResume, so until a refresh has run through
            // that path this does nothing.
            if (resumed) {
                // Shutting down clears the scheduler field, so the next line gets a fresh pool;
                // any other task on the old scheduler is cancelled and not rescheduled here.
                SdkGlobals.shutdownScheduler();
                Logger2.logInfo("===应用切到前台,重启聚合SDK配置定时任务===");
                // An initial delay of 0 runs the poll immediately, then every
                // CacheConstants.configRequestInterval milliseconds.
                SdkGlobals.getScheduledExecutor().scheduleAtFixedRate(new app.task2.ConfigPollTask(this, 0), 0L, CacheConstants.configRequestInterval, TimeUnit.MILLISECONDS);
            }
        } catch (Throwable th) {
            ComposeNodeHelper.logException("聚合SDK配置任务重启异常 : ", th);
        }
    }

    /**
     * 发送聚合SDK配置拉取请求
     */
    public final void requestUnionConfig() {
        try {
            // Without a context the storage lookups below cannot run, so the request is skipped
            // when none can be recovered.
            if (appContext == null) {
                Context appContext2 = SdkGlobals.getRuntimeSettings().getAppContext();
                Logger2.logError("聚合SDK发送配置请求,Context为空: " + (appContext2 == null));
                if (appContext2 == null) {
                    return;
                } else {
                    Logger2.logError("聚合SDK发送配置请求,Context重新获取,开始重新初始化");
                    setAppContext(appContext2);
                }
            }
            // One timestamp feeds both the formatted and the numeric request time, so the two
            // always agree.
            long currentTimeMillis = System.currentTimeMillis();
            String formatTime = DeviceUtils2.formatTime(currentTimeMillis);
            UnionConfiguration.UnionConfigurationRequest.Builder newBuilder = UnionConfiguration.UnionConfigurationRequest.newBuilder();
            SdkGlobals.getRuntimeSettings().getSdkVersion();

            newBuilder.setSdkVersion("3.5.9");
            newBuilder.setIsDebug(SdkGlobals.getRuntimeSettings().isDebug());
            newBuilder.setBootUid(ConfigStore.getStartId(appContext));
            newBuilder.setRequestId(DeviceUtils2.generateUuid());
            newBuilder.setDevice(SdkGlobals.getDeviceUtils().getDeviceInfo());
            newBuilder.setApp(SdkGlobals.getAppInfo(appContext));
            newBuilder.setConfigEffectiveInfo(SdkGlobals.getUnionConfigInfo(appContext));
            newBuilder.setRequestTime(formatTime);
            newBuilder.setRequestTimeTs(currentTimeMillis);
            Logger2.logDebug("聚合SDK配置请求参数 : " + newBuilder);
            GeneratedMessage build = newBuilder.build();
            SdkGlobals.getHttpClient().postRequest("https://api.example/unionconfig", build.toByteArray(), new HttpCallback() {
                @Override
                public void onSuccess(byte[] bArr) {
                    try {
                        // Parse and processing exceptions are caught below and logged as a parse
                        // failure.
                        UnionConfiguration.UnionConfigurationResponse parseFrom = UnionConfiguration.UnionConfigurationResponse.parseFrom(bArr);
                        Logger2.logInfo("聚合SDK配置请求完成 : " + parseFrom.toString());
                        Status.StatusCode code = parseFrom.getCode();
                        if (code == Status.StatusCode.OK) {
                            UnionConfig.UnionConfiguration unionConfiguration = parseFrom.getUnionConfiguration();
                            if (unionConfiguration == null) {
                                Logger2.logError("聚合SDK请求到的配置(UnionConfiguration)为空");
                                return;
                            }
                            UnionConfigManager.updateRetryCount(unionConfiguration.getExchangeId());
                            UnionConfigManager.updateConfigStatus(unionConfiguration.getApplicationId());
                            // Timeouts and the status fields are applied before the option list is
                            // checked, so they take effect even when the response carries no
                            // options.
                            applyConfiguration(unionConfiguration);
                            List<UnionConfig.UnionDspOption> unionDspOptionList = unionConfiguration.getUnionDspOptionList();
                            if (unionDspOptionList == null || unionDspOptionList.size() <= 0) {
                                Logger2.logError("聚合SDK请求到的媒体配置(UnionDspOption)为空");
                            } else {
                                // The options and version are replaced only when the list is
                                // non-empty; otherwise the previous options and version stay in
                                // place.
                                updateUnionDspOptions(unionDspOptionList);
                                setExchangeId(unionConfiguration.getVersion());
                                if (TextUtils.isEmpty(getExchangeId())) {
                                    Logger2.logError("=======聚合SDK请求到的服务器配置版本号为空======");
                                    String configVersion = ConfigStore.getConfigVersion(getAppContext());
                                    // If neither the server nor storage has a version, the stored
                                    // config time is reset to 0.
                                    if (TextUtils.isEmpty(configVersion)) {
                                        ConfigStore.setConfigTime(getAppContext(), 0L);
                                    }
                                    LogUploader.uploadLog(com.bririvan.sdk.util.LogUploader.buildInfoLog("AndroidPlatformInfo", "聚合SDK服务器返回的配置版本号为空"));
                                } else {
                                    // A non-empty version is persisted with the current time, and
                                    // SdkGlobals.getUnionConfigInfo sends both with the next
                                    // request.
                                    ConfigStore.setConfigVersion(getAppContext(), getExchangeId());
                                    ConfigStore.setConfigTimeNow(getAppContext());
                                }
                            }
                            // The raw response bytes are cached for every OK response with a
                            // configuration, even one with no options.
                            CacheFileStore.saveBytesAsync(CacheFileStore.getPlatformConfigFile(getAppContext()), bArr, "聚合SDK");
                            return;
                        }
                        Logger2.logError("聚合SDK配置请求失败,StatusCode = " + code);
                    } catch (Throwable th) {
                        Logger2.logError("聚合SDK配置请求成功,数据解析异常");
                    }
                }

                @Override
                public void onFailed(int i, String str) {
                    Logger2.logError("聚合SDK配置请求失败 : " + str);
                }
            });
        } catch (Throwable th) {
            ComposeNodeHelper.logException("聚合SDK配置请求异常 : ", th);
        }
    }

    /**
     * 启动聚合SDK定期拉取聚合配置任务
     */
    public void startConfigTimer() {
        try {
            // Unlike restartConfigTimer, this neither checks resumed nor shuts down the scheduler,
            // so calling it twice schedules two polls.
            SdkGlobals.getScheduledExecutor().scheduleAtFixedRate(new app.task2.ConfigPollTask(this, 1), 0L, CacheConstants.configRequestInterval, TimeUnit.MILLISECONDS);
        } catch (Throwable th) {
            ComposeNodeHelper.logException("启动聚合SDK配置定时请求任务异常 : ", th);
        }
    }

    /**
     * Static entry points to the private refresh methods.
     */
    public static void runRefreshAndResume(UnionConfigManager manager) {
        manager.refreshConfigAndResume();
    }

    public static void runRefresh(UnionConfigManager manager) {
        manager.refreshConfig();
    }

    /** 请求聚合SDK配置和全局配置 */
    private void refreshConfig() {
        requestUnionConfig();
        SdkGlobals.getGlobalConfigStore().requestConfig();
    }

    /** 请求聚合SDK配置和全局配置,并标记可在回到前台时重启定时任务 */
    private void refreshConfigAndResume() {
        requestUnionConfig();
        SdkGlobals.getGlobalConfigStore().requestConfig();
        resumed = true;
    }
}
