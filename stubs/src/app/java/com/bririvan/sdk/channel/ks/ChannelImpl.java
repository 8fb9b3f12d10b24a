// Stand-in for the bririvan SDK's Kuaishou channel: its splash and rewarded video ads through the
// Kuaishou channel ads; it has no feed, interstitial or banner.
package com.bririvan.sdk.channel.ks;

import android.content.Context;

import com.bririvan.sdk.splash.KsRewardVideoChannelAd;
import com.bririvan.sdk.splash.SplashChannelAd;
import com.bririvan.sdk.channel.ThirdPartyChannel;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdLoadListener;
import com.bririvan.sdk.platform.utils.OpenUtils;

public class ChannelImpl extends ThirdPartyChannel {
    public ChannelImpl() {
        super(UnionConfig.UnionDspId.UNION_KUAISHOU, "com.kwad.sdk.api.KsAdSDK");
    }

    @Override
    public void requestSplash(Context context, DMAdConfig config, ChannelAdLoadListener listener) {
        ChannelAdTracker tracker = tracker(config, 60002);
        if (tracker == null) listener.onLoadCancel("渠道参数配置获取为空");
        else new SplashChannelAd().loadSplashAd(context, tracker, config, listener);
    }

    @Override
    public void loadChannelRewardVideoAd(Context context, DMAdConfig config, ChannelAdLoadListener listener) {
        ChannelAdTracker tracker = tracker(config, OpenUtils.isVertical(context) ? 10002 : 70001);
        if (tracker == null) listener.onLoadCancel("渠道参数配置获取为空");
        else new KsRewardVideoChannelAd().loadAd(context, tracker, config, listener);
    }
}
