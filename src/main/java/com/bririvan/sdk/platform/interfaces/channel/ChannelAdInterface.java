package com.bririvan.sdk.platform.interfaces.channel;

import android.app.Activity;
import android.content.Context;

import com.bririvan.sdk.common.config.DMAdConfig;

// What every ad channel offers the union: its SDK's presence, permissions, and a load per ad kind.
public interface ChannelAdInterface {
    boolean sdkExists();

    void requestPermissions(Activity activity);

    void loadChannelSplashAd(Context context, DMAdConfig config, ChannelAdLoadListener listener);

    void loadChannelBannerAd(Context context, DMAdConfig config, ChannelAdRequestListener listener);

    void loadChannelFeedAd(Context context, DMAdConfig config, ChannelAdRequestListener listener);

    void loadChannelInteractionAd(Context context, DMAdConfig config, ChannelAdRequestListener listener);

    void loadChannelRewardVideoAd(Context context, DMAdConfig config, ChannelAdLoadListener listener);
}
