/*
 * Fetches the SDK configuration from the server and copies it into the shared AdConfig. initialize
 * must run first: it records the context, creates the AdConfig and loads the locally cached
 * configuration. If no context was recorded, requestConfig re-runs initialize with the runtime
 * settings' context. requestConfig posts a protobuf request; on an OK reply it stores the config
 * version and fetch time, applies the configuration through applyConfig and writes the raw reply
 * bytes to the ad-config cache file. The version, AdConfig and context live in static fields
 * shared by every instance.
 */
package com.bririvan.sdk.config2;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.common.proto.Config;
import com.bririvan.sdk.common.proto.Configuration;
import com.bririvan.sdk.common.proto.DMLog;
import com.bririvan.sdk.common.proto.Status;
import com.bririvan.sdk.config.AdConfig;
import com.bririvan.sdk.http.HttpCallback;
import com.bririvan.sdk.storage.ConfigStore;
import com.bririvan.sdk.util.CacheFileStore;
import com.bririvan.sdk.util.CommonStore;
import com.bririvan.sdk.util.DeviceUtils2;
import com.bririvan.sdk.util.LogUploader;
import com.bririvan.sdk.util.Logger2;

import java.util.List;
import java.util.Map;

import ComposeNodeHelpers.ComposeNodeHelper;

public class MultiConfigManager {

    public static String configVersion;

    public static AdConfig adConfig;

    public static Context appContext;

    public MultiConfigManager() {
    }

    public static class InstanceHolder {
        public static final MultiConfigManager instance = new MultiConfigManager();

        public static MultiConfigManager getInstance() {
            return instance;
        }
    }

    public static MultiConfigManager getInstance() {
        return MultiConfigManager.InstanceHolder.getInstance();
    }

    /**
     * Returns the value it was given, so a caller can store and use it in one expression.
     */
    public static String setConfigVersion(String configVersion) {
        MultiConfigManager.configVersion = configVersion;
        return configVersion;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getConfigVersion() {
        return configVersion;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    /**
     * Maps a null version to the empty string, so callers never receive null.
     */
    public String getConfigVersionOrEmpty() {
        if (TextUtils.isEmpty(configVersion)) {
            return "";
        }
        return configVersion;
    }

    public void initialize(Context context) {
        // 初始化
        appContext = context;
        // AdConfig's fields are static, so this new instance still sees values applied earlier;
        // creating it does not clear them.
        adConfig = new AdConfig();

        // 初始化加载本地缓存的配置文件
        CacheFileStore.loadAdConfig(appContext);
    }


    public void load(Context context) {
        initialize(context);
    }

    //多盟SDK请求配置
    public void requestConfig() {
        try {
            // Re-running initialize here also reloads the cached configuration before the request
            // is built.
            if (appContext == null) {
                Context runtimeContext = SdkGlobals.getRuntimeSettings().getAppContext();
                Logger2.logError("多盟SDK发送配置请求,Context为空: " + (runtimeContext == null));
                if (runtimeContext == null) {
                    return;
                }
                Logger2.logError("多盟SDK发送配置请求,Context重新获取,开始重新初始化");
                initialize(runtimeContext);
            }
            long currentTimeMillis = System.currentTimeMillis();
            String formatTime = DeviceUtils2.formatTime(currentTimeMillis);
            Configuration.ConfigurationRequest.Builder configurationRequestBuilder = Configuration.ConfigurationRequest.newBuilder();
            String sdkVersion = SdkGlobals.getRuntimeSettings().getSdkVersion();
            configurationRequestBuilder.setSdkVersion("3.5.9");
            configurationRequestBuilder.setIsDebug(SdkGlobals.getRuntimeSettings().isDebug());
            configurationRequestBuilder.setBootUid(ConfigStore.getStartId(appContext));
            String generateUuid = DeviceUtils2.generateUuid();
            configurationRequestBuilder.setRequestId(generateUuid);
            configurationRequestBuilder.setDevice(SdkGlobals.getDeviceUtils().getDeviceInfo());
            configurationRequestBuilder.setApp(SdkGlobals.getAppInfo(appContext));
            configurationRequestBuilder.setConfigEffectiveInfo(SdkGlobals.getEffectiveConfigInfo(appContext));
            configurationRequestBuilder.setRequestTime(formatTime);
            configurationRequestBuilder.setRequestTimeTs(currentTimeMillis);
            Logger2.logDebug("多盟SDK配置请求参数 : " + configurationRequestBuilder);
            Configuration.ConfigurationRequest configurationRequest = configurationRequestBuilder.build();
            SdkGlobals.getHttpClient().postRequest("https://ads-api.example/sdkconfig", configurationRequest.toByteArray(), new HttpCallback() {
                @Override
                public void onSuccess(byte[] data) {
                    try {
                        Configuration.ConfigurationResponse configurationResponse = Configuration.ConfigurationResponse.parseFrom(data);
                        Logger2.logInfo("多盟SDK配置请求完成 : " + configurationResponse.toString());
                        Status.StatusCode code = configurationResponse.getCode();
                        if (code == Status.StatusCode.OK) {
                            Config.Configuration configuration = configurationResponse.getConfiguration();
                            if (configuration == null) {
                                Logger2.logError("多盟SDK请求到的配置(Configuration)为空");
                                return;
                            }
                            setConfigVersion(configuration.getVersion());
                            // An empty server version is not stored; if no version was stored
                            // before either, the saved fetch time is set to 0, and in both cases
                            // an info log is uploaded. A non-empty version replaces the stored one
                            // and records the current time.
                            if (TextUtils.isEmpty(getConfigVersion())) {
                                Logger2.logError("=======多盟SDK请求到的服务器配置版本号为空======");
                                String configVersion = CommonStore.getConfigVersion(getAppContext());
                                if (TextUtils.isEmpty(configVersion)) {
                                    //版本号为空，重置配置
                                    CommonStore.saveConfigTime(getAppContext(), 0L);
                                }
                                //上报空版本号信息
                                DMLog.LogInfo information = LogUploader.buildInfoLog("AndroidInfo", "服务器返回的配置版本号为空");
                                LogUploader.uploadLog(information);
                            } else {
                                CommonStore.saveConfigVersion(getAppContext(), getConfigVersion());
                                CommonStore.saveConfigTimeNow(getAppContext());
                            }
                            CommonStore.saveThirdWxAppId(getAppContext(), configuration.getWxAppid());
                            // The configuration is applied before the bytes are cached, and the
                            // whole raw reply is written rather than only the configuration part.
                            applyConfig(configuration);
                            CacheFileStore.saveBytesAsync(CacheFileStore.getAdConfigFile(getAppContext()), data, "多盟SDK");
                        } else {
                            Logger2.logError("多盟SDK配置请求失败,StatusCode = " + code);
                        }
                    } catch (Throwable e) {
                        // A reply that fails to parse is only logged, without the exception, and
                        // nothing is stored, applied or cached.
                        Logger2.logError("多盟SDK配置请求成功,数据解析异常");
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    // On a failed request nothing changes, so AdConfig keeps the values applied
                    // earlier or loaded from the cache.
                    Logger2.logError("多盟SDK配置请求失败 : " + msg);
                }
            });
        } catch (Throwable e) {
            ComposeNodeHelper.logException("多盟SDK配置请求异常 : ", e);
        }
    }

    /**
     * Each part replaces the AdConfig value only when the server sent at least one entry, so an
     * empty list or map keeps the previous value. For example, an empty close-button map with
     * nothing set before leaves getDislikeMap returning its four defaults. If initialize has not
     * run, adConfig is null and nothing is applied.
     */
    public void applyConfig(Config.Configuration configuration) {
        try {
            if (adConfig != null) {
                //广告位配置
                List<Config.MediaOption> mediaOptionList = configuration.getMediaOptionList();
                if (mediaOptionList.size() > 0) {
                    adConfig.setMediaOptions(mediaOptionList);
                }
                //应用包名列表
                List<String> installAppsList = configuration.getInstallAppsList();
                if (installAppsList.size() > 0) {
                    adConfig.setAppList(installAppsList);
                }
                //dislikeMap 不喜欢文案配置
                Map<Integer, String> dislikeMap = configuration.getCloseButtonsMap();
                if (dislikeMap.size() > 0) {
                    adConfig.setDislikeMap(dislikeMap);
                }
                //新通用配置
                List<Config.NewTargetOption> newTargetOptions = configuration.getAdConfigOptionList();
                if (newTargetOptions.size() > 0) {
                    adConfig.setNewTargetOptions(newTargetOptions);
                }
                //MarketList
                List<String> marketsList = configuration.getMarketsList();
                if (marketsList.size() > 0) {
                    adConfig.setMarketList(marketsList);
                }
            }
        } catch (Throwable e) {
            ComposeNodeHelper.logException("多盟配置复制异常: ", e);
        }
    }
}
