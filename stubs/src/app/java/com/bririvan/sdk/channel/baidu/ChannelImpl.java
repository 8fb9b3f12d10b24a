// Stand-in for the bririvan SDK's Baidu channel: its feed, interstitial and rewarded video ads
// through the Baidu channel ads; it has no splash or banner.
package com.bririvan.sdk.channel.baidu;

import android.content.Context;

import com.bririvan.sdk.channel.InfoFlowAd;
import com.bririvan.sdk.channel.InterstitialChannelAd;
import com.bririvan.sdk.channel.RewardVideoChannelAd;
import com.bririvan.sdk.channel.ThirdPartyChannel;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdLoadListener;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdRequestListener;
import com.bririvan.sdk.platform.utils.OpenUtils;

public class ChannelImpl extends ThirdPartyChannel {
    public ChannelImpl() {
        super(UnionConfig.UnionDspId.UNION_BAIDU, "com.baidu.mobads.sdk.api.BaiduNativeManager");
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
