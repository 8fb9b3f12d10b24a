/*
 * Base class for ad-channel adapters. Subclasses supply getDspId and override checkInit,
 * initChannel and requestSplash. initPlatformAdConfig finds the server option whose dsp id matches
 * and copies its app id and zone list into the shared appId and zoneOptions fields. addConfig
 * reads those fields to fill a tracker, so it depends on initPlatformAdConfig having run first.
 * The splash path refreshes the config, then polls readiness on its own HandlerThread before it
 * requests an ad.
 */
package com.bririvan.sdk.platform.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.config2.SdkGlobals;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdInterface;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdLoadListener;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdRequestListener;
import com.bririvan.sdk.util.DeviceUtils2;
import com.bririvan.sdk.util.Logger2;

import java.util.List;

/**
 * 聚合平台抽象类，封装公共逻辑
 */
public abstract class AbstractChannel implements ChannelAdInterface {

    // 渠道配置
    /***
     * 渠道平台App-ID
     */
    public String appId = "";

    /**
     * 配置信息-联盟广告位数据
     */
    public List<UnionConfig.UnionZoneOption> zoneOptions;

    /**
     * 获取匹配服务端下发的Dsp-Id.
     *
     * @return 服务端Dsp-Id
     */
    public abstract int getDspId();


    /**
     * 初始化渠道
     *
     * @param context 上下文
     */
    public void initChannel(Context context) {
    }

    /**
     * 请求权限
     */
    @Override
    public void requestPermissions(Activity activity) {

    }

    /**
     * 请求渠道开屏广告
     *
     * @param context      上下文
     * @param config       广告配置
     * @param adLoadBackCall 广告回调
     */
    public void requestSplash(Context context, DMAdConfig config, ChannelAdLoadListener adLoadBackCall) {

    }

    /**
     * 请求渠道Banner广告
     *
     * @param context      上下文
     * @param config       广告配置
     * @param adLoadBackCall 广告回调
     */
    @Override
    public void loadChannelBannerAd(Context context, DMAdConfig config, ChannelAdRequestListener adLoadBackCall) {

        // By default a channel declines banner requests at once, through the cancel callback.
        if (adLoadBackCall != null) {
            adLoadBackCall.onCancel("该渠道未接入banner广告");
        }
    }

    /**
     * 加载渠道开屏广告：在独立线程中每50ms检测一次渠道初始化状态，
     * 初始化完成后请求开屏，超过2秒仍未完成则取消并重新初始化渠道
     *
     * @param context  上下文
     * @param config   广告配置
     * @param listener 广告回调
     */
    @Override
    public void loadChannelSplashAd(final Context context, final DMAdConfig config, final ChannelAdLoadListener listener) {
        try {
            Logger2.logInfo("触发开屏请求的渠道 : " + name());
            // The config is re-read on every splash request. If no dsp option matches, appId and
            // zoneOptions keep their earlier values.
            initPlatformAdConfig();
            // If the app id is empty or there are no zones, the request is cancelled before any
            // thread is created.
            if (TextUtils.isEmpty(appId) || zoneOptions == null || zoneOptions.size() <= 0) {
                if (listener != null) {
                    listener.onLoadCancel("渠道参数配置获取为空");
                }
                return;
            }
            // Each splash request starts its own thread. Both terminal branches of the runnable
            // quit it, so it ends after either a timeout or a request.
            final HandlerThread handlerThread = new HandlerThread("HandlerThread" + name());
            handlerThread.start();
            final Handler handler = new Handler(handlerThread.getLooper());
            // The start time is captured once, so every check measures from the moment the request
            // began.
            final long startTime = System.currentTimeMillis();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The budget is 2000 ms with checks 50 ms apart, about 40 checks. After a
                    // timeout this request is cancelled, and initChannel is called so that a later
                    // request may find the channel ready.
                    if (System.currentTimeMillis() - startTime > 2000L) {
                        handlerThread.quitSafely();
                        if (listener != null) {
                            listener.onLoadCancel("渠道未初始化成功");
                        }
                        AbstractChannel.this.initChannel(context);
                        return;
                    }
                    // The default checkInit returns false, so a subclass that does not override it
                    // always reaches the timeout.
                    if (AbstractChannel.this.checkInit()) {
                        handlerThread.quitSafely();
                        // quitSafely lets the current message finish, so requestSplash runs on
                        // this handler thread, not on the caller's thread.
                        AbstractChannel.this.requestSplash(context, config, listener);
                        return;
                    }
                    // The same runnable is posted again, so polling continues until one of the two
                    // branches above returns.
                    handler.postDelayed(this, 50L);
                }
            });
        } catch (Throwable e) {
            // This only catches failures during setup on the calling thread. Exceptions thrown
            // inside the posted runnable are not caught here.
            if (listener != null) {
                listener.onLoadCancel("处理开屏请求异常 :" + e);
            }
        }
    }

    /*
     * 检测渠道是否初始化
     */
    public boolean checkInit() {
        return false;
    }

    /**
     * 渠道名称
     */
    public String name() {
        // The name comes from the runtime subclass name. It is used in logs and in the polling
        // thread's name.
        return DeviceUtils2.stripChannelPrefix(getClass().getName());
    }

    /**
     * 渠道平台配置
     */
    public void initPlatformAdConfig() {
        try {
            List<UnionConfig.UnionDspOption> unionDspOptions = SdkGlobals.getUnionConfigManager()
                    .getUnionDspOptions();

            if (unionDspOptions != null && unionDspOptions.size() > 0) {
                // 根据Dsp-Id配置渠道广告位数据
                for (int i = 0; i < unionDspOptions.size(); i++) {
                    UnionConfig.UnionDspOption dspOption = unionDspOptions.get(i);
                    // The first option whose dsp id equals this channel's id is used, and the loop
                    // stops there.
                    if (dspOption != null && dspOption.getUnionDspId() == getDspId()) {
                        // 渠道appid
                        appId = dspOption.getUnionAppid();
                        // 渠道扩展ID
                        dspOption.getExpandChannelId();
                        // 广告位数据
                        zoneOptions = dspOption.getUnionZoneOptionList();
                        break;
                    }
                }

            }
        } catch (Throwable e) {
            // If an exception is thrown after appId was set, the fields can mix new and earlier
            // values.
            Logger2.logError(name() + "initPlatformAdConfig()异常 : " + e);
        }
    }

    /**
     * 为渠道参数集添加适配配置
     *
     * @param channelAdTracker 适配器追踪器，用于追踪广告数据
     * @param codeId           广告ID
     * @param logCode          日志代码
     */
    public void addConfig(ChannelAdTracker channelAdTracker, String codeId, String logCode) {
        if (channelAdTracker != null) {
            try {
                // The dsp id, app id and code id are always set. The channel code id and profit
                // margin are set only when a zone matches codeId.
                channelAdTracker.setDspId(getDspId());
                channelAdTracker.setAppId(appId);
                channelAdTracker.setDmCodeId(codeId);
                if (zoneOptions != null && zoneOptions.size() > 0) {
                    for (int i = 0; i < zoneOptions.size(); i++) {
                        UnionConfig.UnionZoneOption zoneOption = zoneOptions.get(i);
                        if (zoneOption != null) {
                            // 找到当前传递ad-zone-id所对应的unionAdzoneId-渠道广告位数据
                            if (zoneOption.getAdZoneId().equals(codeId)) {
                                channelAdTracker.setChannelCodeId(zoneOption.getUnionAdZoneId());
                                channelAdTracker.setProfitMargin(zoneOption.getProfitMargin());
                                break;
                            }
                        }
                    }
                }
                // The completed tracker is logged through its string form.
                Logger2.logDebug(name() + logCode + channelAdTracker);
            } catch (Throwable throwable) {
                // An exception stops the filling part-way, and any fields already set stay on the
                // tracker.
                Logger2.logError(name() + "addConfig()发生异常 : " + throwable);
            }
        }
    }


}
