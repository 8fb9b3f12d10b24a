package com.bririvan.sdk.platform.interfaces.channel;

import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;

/**
 * A channel's answer to a splash or rewarded-video load: loaded, rendered, failed or cancelled.
 */
public interface ChannelAdLoadListener {
    void onLoadSuccess(DMTemplateAd templateAd, ChannelAdTracker adTracker);

    void onLoadFail(ChannelAdTracker adTracker, String msg);

    void onLoadCancel(String msg);

    void onRenderSuccess(DMTemplateAd templateAd, String channelName);

    void onRenderFail(int code, String msg);
}
