/*
 * Watches for the ad's app being installed and, when it is, records the event, reports the given
 * tracking URLs and stops listening. The constructor registers the receiver itself, so creating
 * one is enough to start watching. It stays registered until a matching broadcast arrives, and a
 * registration failure is only logged.
 */
package com.bririvan.sdk.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.config2.SdkGlobals;
import com.bririvan.sdk.report.AdTrackingReporter;
import com.bririvan.sdk.util.Logger2;
import ComposeNodeHelpers.ComposeNodeHelper;

import java.util.List;

/**
 * 接收应用安装
 */
public class AppInstallReceiver extends BroadcastReceiver {
    public Context context;
    public List<String> urls;
    public DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad;

    /**
     * @param context
     *            上下文
     * @param ad
     *            广告位的广告
     */
    public AppInstallReceiver(Context context, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, List<String> urls) {
        try {
            this.context = context;
            this.ad = ad;
            this.urls = urls;
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.PACKAGE_ADDED");
            // Package broadcasts carry a "package:" URI, so the filter must name this scheme to
            // match them.
            filter.addDataScheme("package");
            this.context.registerReceiver(this, filter);
            Logger2.logInfo("======ExampleAds->APP安装监听广播注册完成======");
        } catch (Throwable t) {
            ComposeNodeHelper.logException("ExampleAds->APP安装监听广播注册异常 : ", t);
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (context == null || intent == null || ad == null) {
                return;
            }
            Logger2.logInfo("ExampleAds->APP安装监听收到广播 : " + intent);
            String packageData = intent.getDataString();
            if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())
                    && ("package:" + ad.getPackageName()).equals(packageData)) {
                Logger2.logInfo("ExampleAds->APP安装广播监测到 " + ad.getAppName() + " ->已安装完成");
                SdkGlobals.getDeviceUtils().recordEvent("安装完成广播监听");
                //上报安装完成
                AdTrackingReporter.reportUrlList(urls);
                /**
                 * 注销接收器
                 */
                context.unregisterReceiver(this);
            }
        } catch (Throwable t) {
            ComposeNodeHelper.logException("广播接收处理异常 : ", t);
        }
    }
}
