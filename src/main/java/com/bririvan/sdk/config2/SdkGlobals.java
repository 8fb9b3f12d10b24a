/*
 * Static access point for shared SDK singletons and lazily built resources: config managers,
 * device and HTTP helpers, a cached app-info message, a main-thread handler, a worker pool and a
 * scheduled executor. The two config-info builders read a stored version first and fall back to
 * the in-memory manager when storage has none. shutdownScheduler clears the scheduler field, so
 * the next getScheduledExecutor call builds a fresh pool; this is how the config poll gets
 * restarted.
 */
package com.bririvan.sdk.config2;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bririvan.sdk.common.proto.Config;
import com.bririvan.sdk.common.proto.MyApp;
import com.bririvan.sdk.common.utils.DeviceUtils;
import com.bririvan.sdk.config.AdConfig;
import com.bririvan.sdk.config.ConfigImpl;
import com.bririvan.sdk.http.HttpClient2;
import com.bririvan.sdk.storage.ConfigStore;
import com.bririvan.sdk.union.UnionConfigManager;
import com.bririvan.sdk.util.DeviceUtils2;
import com.bririvan.sdk.util.CommonStore;
import com.bririvan.sdk.util.Logger2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// 职责：全局资源与组件访问代理
public class SdkGlobals {
    // 全局资源
    public static MyApp.App appInfo;
    /**
     * Created lazily by getScheduledExecutor and reset to null by shutdownScheduler.
     */
    public static ScheduledExecutorService scheduledExecutor;
    public static ExecutorService executor;
    /**
     * getAdConfig, getConfig and getSdkSettings all resolve to the same MultiConfigManager
     * AdConfig, so they are interchangeable.
     */
    public static AdConfig getAdConfig() {
        return getSdkSettings();
    }

    public static AdConfig getConfig() {
        return getSdkSettings();
    }

    public static AdConfig getSdkSettings() {
        return getGlobalConfigStore().getAdConfig();
    }
    public static HeartbeatManager getSdkHelper() {
        return HeartbeatManager.getInstance();
    }
    public static ConfigImpl getRuntimeSettings() {
        return ConfigImpl.getInstance();
    }
    public static DeviceUtils getDeviceUtils() {
        return DeviceUtils.getInstance();
    }
    /**
     * 获取App消息
     *
     * @param context 上下文
     */
    public static synchronized MyApp.App getAppInfo(Context context) {
        // Built once from the first caller's context and reused; synchronization stops concurrent
        // first calls from building it twice, and later calls ignore their context.
        if (appInfo == null) {
            appInfo = buildAppInfo(context);
        }
        return appInfo;
    }
    /**
     * 获取SDK的配置生效信息
     */
    public static Config.ConfigEffectiveInfo getEffectiveConfigInfo(Context context) {
        Config.ConfigEffectiveInfo.Builder builder = Config.ConfigEffectiveInfo.newBuilder();
        String version = CommonStore.getConfigVersion(context);
        if (TextUtils.isEmpty(version)) {
            Logger2.logError("=======从本地存储获取AcmeSDK配置版本号为空,读取全局变量=======");
            version = getGlobalConfigStore().getConfigVersionOrEmpty();
        }
        builder.setConfigVersion(version);
        // The effective time always comes from local storage, even when the version came from the
        // in-memory fallback.
        builder.setEffectiveTime(CommonStore.getConfigTime(context));
        return builder.build();
    }
    /**
     * 获取聚合SDK的配置生效信息
     */
    public static Config.ConfigEffectiveInfo getUnionConfigInfo(Context context) {
        Config.ConfigEffectiveInfo.Builder builder = Config.ConfigEffectiveInfo.newBuilder();
        String version = ConfigStore.getConfigVersion(context);
        // The fallback returns "" rather than null when no version is held, so the protobuf setter
        // below still receives a non-null string.
        if (TextUtils.isEmpty(version)) {
            Logger2.logError("=======从本地存储获取聚合SDK配置版本号为空,读取全局变量=======");
            version = getUnionConfigManager().getConfigVersion();
        }
        builder.setConfigVersion(version);
        builder.setEffectiveTime(ConfigStore.getConfigTime(context));
        return builder.build();
    }
    /**
     * 构建AppInfo组件
     */
    public static MyApp.App buildAppInfo(Context context) {
        MyApp.App.Builder builder = MyApp.App.newBuilder();
        builder.setPackageName(context.getPackageName());
        builder.setAppName(DeviceUtils2.getAppName(context));
        builder.setAppVersion(DeviceUtils2.getVersionName(context));
        builder.setAppStoreVersion(DeviceUtils.getInstance().getMarketVersion(context));
        return builder.build();
    }
    /**
     * 获取配置管理器
     */
    public static MultiConfigManager getGlobalConfigStore() {
        return MultiConfigManager.getInstance();
    }
    /**
     * Holder class: the Handler is created when this class is first initialized, and it is bound
     * to the main looper whichever thread triggers that.
     */
    public static class MainHandlerHolder {
        public static final Handler mainHandler = new Handler(Looper.getMainLooper());
        public static Handler getMainHandler() {
            return mainHandler;
        }
    }
    /**
     * @return 主线程handler
     */
    public static Handler getMainHandler() {
        return MainHandlerHolder.getMainHandler();
    }
    /**
     * 获取线程池
     */
    public static ExecutorService getExecutor() {
        try {
            if (executor == null) {
                // Core and maximum size are equal, e.g. 6 threads below API 30 and 10 from API 30;
                // with the unbounded queue, tasks beyond that count wait rather than adding
                // threads.
                int maxThreads = 6;
                if (Build.VERSION.SDK_INT >= 30) {
                    maxThreads = 10;
                }
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                // Idle threads are released after 60 seconds.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(maxThreads, maxThreads, 60L, TimeUnit.SECONDS, queue);
                // Without this, core threads would stay alive indefinitely; with it the pool can
                // shrink to zero threads when idle.
                threadPoolExecutor.allowCoreThreadTimeOut(true);
                executor = threadPoolExecutor;
            }
        } catch (Throwable th) {
            // If the pool cannot be built, falls back to a 6-thread scheduled pool, which also
            // satisfies ExecutorService.
            executor = Executors.newScheduledThreadPool(6);
        }
        return executor;
    }
    /**
     * 获取定时任务执行器
     */
    public static ScheduledExecutorService getScheduledExecutor() {
        if (scheduledExecutor == null) {
            synchronized (SdkGlobals.class) {
                // The second check under the class lock stops two threads that both saw null from
                // creating two schedulers.
                if (scheduledExecutor == null) {
                    scheduledExecutor = Executors.newScheduledThreadPool(2);
                }
            }
        }
        return scheduledExecutor;
    }
    /**
     * 获取UnionConfigManager实例
     */
    public static UnionConfigManager getUnionConfigManager() {
        return UnionConfigManager.getInstance();
    }
    /**
     * 获取HttpClient实例
     */
    public static HttpClient2 getHttpClient() {
        return HttpClient2.getInstance();
    }
    /**
     * 停止SDK配置定时任务
     */
    public static void shutdownScheduler() {
        try {
            if (scheduledExecutor != null && !scheduledExecutor.isShutdown()) {
                // shutdownNow cancels every task on the shared scheduler, not only the config
                // poll.
                scheduledExecutor.shutdownNow();
            }
        } catch (Throwable th) {
            try {
                Logger2.logError("心跳和聚合配置请求的定时任务停止异常 : " + th);
            } finally {
                // The field is cleared on both the normal and the failure path, so a later
                // getScheduledExecutor always starts from a new pool.
                scheduledExecutor = null;
            }
            return;
        }
        scheduledExecutor = null;
    }
}
