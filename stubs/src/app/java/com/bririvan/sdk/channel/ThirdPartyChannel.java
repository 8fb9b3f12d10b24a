// Stand-in base of the bririvan SDK's third-party channels (Baidu, GDT, Kuaishou; ChannelLoader finds them
// from the DMChannel.json asset): a channel is there when its SDK's class is, and a load goes on only for
// an ad zone the union config gives the channel (without one it is cancelled); a kind the channel lacks
// is cancelled at once.
package com.bririvan.sdk.channel;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.platform.base.AbstractChannel;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdLoadListener;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdRequestListener;

public abstract class ThirdPartyChannel extends AbstractChannel {
    private final UnionConfig.UnionDspId dsp;
    private final String sdkClass;

    protected ThirdPartyChannel(UnionConfig.UnionDspId dsp, String sdkClass) {
        this.dsp = dsp;
        this.sdkClass = sdkClass;
    }

    @Override
    public int getDspId() {
        return dsp.getNumber();
    }

    @Override
    public boolean sdkExists() {
        try {
            Class.forName(sdkClass);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public boolean checkInit() {
        return true;
    }

    /** The tracker of a load of this ad zone, or null when the union config gives the channel none. */
    protected ChannelAdTracker tracker(DMAdConfig config, int templateId) {
        initPlatformAdConfig();
        if (TextUtils.isEmpty(appId) || zoneOptions == null || zoneOptions.isEmpty()) return null;
        ChannelAdTracker tracker = new ChannelAdTracker();
        addConfig(tracker, config.getCodeId(), "->渠道参数->");
        tracker.setTemplateId(templateId);
        return tracker;
    }

    @Override
    public void requestSplash(Context context, DMAdConfig config, ChannelAdLoadListener listener) {
        listener.onLoadCancel("该渠道未接入开屏广告");
    }

    @Override
    public void loadChannelFeedAd(Context context, DMAdConfig config, ChannelAdRequestListener listener) {
        listener.onCancel("该渠道未接入信息流广告");
    }

    @Override
    public void loadChannelInteractionAd(Context context, DMAdConfig config, ChannelAdRequestListener listener) {
        listener.onCancel("该渠道未接入插屏广告");
    }
}
