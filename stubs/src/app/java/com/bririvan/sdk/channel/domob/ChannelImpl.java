// Stand-in for the bririvan SDK's own channel ("domob", as ChannelLoader finds it from the
// DMChannel.json asset): the union's bids for its own RTB ads, each kind loaded through
// NativeAdLoader; it has no banner.
package com.bririvan.sdk.channel.domob;

import android.app.Activity;
import android.content.Context;

import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.core.NativeAdLoader;
import com.bririvan.sdk.platform.base.AbstractChannel;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdLoadListener;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdRequestListener;

public class ChannelImpl extends AbstractChannel {
    @Override
    public int getDspId() {
        return UnionConfig.UnionDspId.UNION_DOMOB.getNumber();
    }

    @Override
    public boolean sdkExists() {
        return true;
    }

    @Override
    public void initChannel(Context context) {
        NativeAdLoader.getInstance().init(context, new DMConfig());
    }

    @Override
    public boolean checkInit() {
        return true;
    }

    @Override
    public void requestPermissions(Activity activity) {
        NativeAdLoader.getInstance().requestPermissions(activity);
    }

    @Override
    public void requestSplash(Context context, DMAdConfig config, ChannelAdLoadListener listener) {
        NativeAdLoader.getInstance().loadSplashAd(context, config, listener);
    }

    @Override
    public void loadChannelFeedAd(Context context, DMAdConfig config, ChannelAdRequestListener listener) {
        NativeAdLoader.getInstance().loadFeedAd(context, config, listener);
    }

    @Override
    public void loadChannelInteractionAd(Context context, DMAdConfig config, ChannelAdRequestListener listener) {
        NativeAdLoader.getInstance().loadInteractionAd(context, config, listener);
    }

    @Override
    public void loadChannelRewardVideoAd(Context context, DMAdConfig config, ChannelAdLoadListener listener) {
        NativeAdLoader.getInstance().loadRewardVideoAd(context, config, listener);
    }
}
