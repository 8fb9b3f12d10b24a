// Stand-in for the bririvan SDK's Baidu channel: its feed, interstitial and rewarded video ads
// through the Baidu channel ads, for the ad zones the union config gives Baidu (without them a
// load is cancelled); it has no splash or banner.
package com.bririvan.sdk.channel.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.channel.InfoFlowAd;
import com.bririvan.sdk.channel.InterstitialChannelAd;
import com.bririvan.sdk.channel.RewardVideoChannelAd;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.platform.base.AbstractChannel;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdLoadListener;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdRequestListener;
import com.bririvan.sdk.platform.utils.OpenUtils;

public class ChannelImpl extends AbstractChannel {
    @Override
    public int getDspId() {
        return UnionConfig.UnionDspId.UNION_BAIDU.getNumber();
    }

    @Override
    public boolean sdkExists() {
        try {
            Class.forName("com.baidu.mobads.sdk.api.BaiduNativeManager");
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public boolean checkInit() {
        return true;
    }

    @Override
    public void requestSplash(Context context, DMAdConfig config, ChannelAdLoadListener listener) {
        listener.onLoadCancel("该渠道未接入开屏广告");
    }

    /** The tracker of a load of this ad zone, or null when the union config gives Baidu none. */
    private ChannelAdTracker tracker(DMAdConfig config, int templateId) {
        initPlatformAdConfig();
        if (TextUtils.isEmpty(appId) || zoneOptions == null || zoneOptions.isEmpty()) return null;
        ChannelAdTracker tracker = new ChannelAdTracker();
        addConfig(tracker, config.getCodeId(), "->渠道参数->");
        tracker.setTemplateId(templateId);
        return tracker;
    }

    @Override
    public void loadChannelFeedAd(Context context, DMAdConfig config, ChannelAdRequestListener listener) {
        ChannelAdTracker tracker = tracker(config, 20005);
        if (tracker == null) listener.onCancel("渠道参数配置获取为空");
        else new InfoFlowAd().loadAd(context, tracker, listener);
    }

    @Override
    public void loadChannelInteractionAd(Context context, DMAdConfig config, ChannelAdRequestListener listener) {
        ChannelAdTracker tracker = tracker(config, 50001);
        if (tracker == null) listener.onCancel("渠道参数配置获取为空");
        else new InterstitialChannelAd().loadAd(context, tracker, listener);
    }

    @Override
    public void loadChannelRewardVideoAd(Context context, DMAdConfig config, ChannelAdLoadListener listener) {
        ChannelAdTracker tracker = tracker(config, OpenUtils.isVertical(context) ? 10002 : 70001);
        if (tracker == null) listener.onLoadCancel("渠道参数配置获取为空");
        else new RewardVideoChannelAd().loadAd(context, tracker, config, listener);
    }
}
