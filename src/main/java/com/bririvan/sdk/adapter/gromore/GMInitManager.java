/*
 * Hooks the platform SDK into the mediation SDK's custom network init. The mediation SDK asks for
 * the version and calls initializeADN, which passes the local extra map on to the shared SDK
 * manager.
 */
package com.bririvan.sdk.adapter.gromore;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.bririvan.sdk.adapter.DMSdkManager;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.util.Logger2;

import java.util.Map;

public class GMInitManager extends MediationCustomInitLoader {
    /**
     * 返回 Adapter 被初始化的适配 SDK 版本号
     *
     * @return SDK 版本号
     */
    @Override
    public String getNetworkSdkVersion() {
        // The version reported to mediation comes from the platform SDK's config.
        return DMAdSdk.config().getSdkVersion();
    }

    /**
     * 初始化方法
     *
     * @param context      Context
     * @param adnConfig    服务端配置信息
     * @param localExtra   本地信息，透传给 SDK 初始化
     */
    @Override
    public void initializeADN(Context context, MediationCustomInitConfig adnConfig, Map<String, Object> localExtra) {
        // Null local extras are logged as empty but are still passed on unchanged.
        Logger2.logInfo("GroMore->Acme广告初始化,localExtra = " + (localExtra != null ? localExtra.toString() : ""));
        DMSdkManager.getInstance().initSdk(context, localExtra);
    }
}
