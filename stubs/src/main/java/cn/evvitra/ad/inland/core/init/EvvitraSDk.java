// Stand-in for the ad SDK's entry point: init hands the application and log switch to its manager.
package cn.evvitra.ad.inland.core.init;

import android.app.Application;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.init.EvvitraSdkConfig;

public class EvvitraSDk {
    private static EvvitraSdkConfig config;
    private static String imageLoader;

    public static void init(Application application, EvvitraSdkConfig sdkConfig) {
        config = sdkConfig;
        EvvitraSDkManager.getInstance().init(application, sdkConfig.isEnableLog());
    }

    public static EvvitraSdkConfig getConfig() { return config; }

    public static String getSdkVersionName() {
        return EvvitraSDkManager.getInstance().getSdkVersionName();
    }

    public static void setKdImageLoader(String url) { imageLoader = url; }
}
