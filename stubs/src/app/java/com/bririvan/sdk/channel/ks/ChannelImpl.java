// Stand-in for the bririvan SDK's Kuaishou channel: its splash and rewarded video ads through the
// Kuaishou channel ads, for the ad zones the union config gives Kuaishou (without them a load is
// cancelled); it has no feed, interstitial or banner.
package com.bririvan.sdk.channel.ks;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.platform.base.AbstractChannel;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdLoadListener;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdRequestListener;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.splash.KsRewardVideoChannelAd;
import com.bririvan.sdk.splash.SplashChannelAd;

public class ChannelImpl extends AbstractChannel {
    @Override
    public int getDspId() {
        return UnionConfig.UnionDspId.UNION_KUAISHOU.getNumber();
    }

    @Override
    public boolean sdkExists() {
        try {
            Class.forName("com.kwad.sdk.api.KsAdSDK");
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public boolean checkInit() {
        return true;
    }

    /** The tracker of a load of this ad zone, or null when the union config gives Kuaishou none. */
    private ChannelAdTracker tracker(DMAdConfig config, int templateId) {
        initPlatformAdConfig();
        if (TextUtils.isEmpty(appId) || zoneOptions == null || zoneOptions.isEmpty()) return null;
        ChannelAdTracker tracker = new ChannelAdTracker();
        addConfig(tracker, config.getCodeId(), "->渠道参数->");
        tracker.setTemplateId(templateId);
        return tracker;
    }

    @Override
    public void requestSplash(Context context, DMAdConfig config, ChannelAdLoadListener listener) {
        ChannelAdTracker tracker = tracker(config, 60002);
        if (tracker == null) listener.onLoadCancel("渠道参数配置获取为空");
        else new SplashChannelAd().loadSplashAd(context, tracker, config, listener);
    }

    @Override
    public void loadChannelFeedAd(Context context, DMAdConfig config, ChannelAdRequestListener listener) {
        listener.onCancel("该渠道未接入信息流广告");
    }

    @Override
    public void loadChannelInteractionAd(Context context, DMAdConfig config, ChannelAdRequestListener listener) {
        listener.onCancel("该渠道未接入插屏广告");
    }

    @Override
    public void loadChannelRewardVideoAd(Context context, DMAdConfig config, ChannelAdLoadListener listener) {
        ChannelAdTracker tracker = tracker(config, OpenUtils.isVertical(context) ? 10002 : 70001);
        if (tracker == null) listener.onLoadCancel("渠道参数配置获取为空");
        else new KsRewardVideoChannelAd().loadAd(context, tracker, config, listener);
    }
}
