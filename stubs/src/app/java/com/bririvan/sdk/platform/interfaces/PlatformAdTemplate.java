// Stand-in for the bririvan SDK's PlatformAdTemplate: the SDK's public face (init, permissions and
// a load per ad kind), as DMAdSdk implements it.
package com.bririvan.sdk.platform.interfaces;

import android.app.Activity;
import android.content.Context;

import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMRewardAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMSplashAdListener;
import com.bririvan.sdk.platform.interfaces.nativead.DMLoadNativeAdListener;

public interface PlatformAdTemplate {
    void init(Context context, DMConfig config);

    boolean isInitSuccess();

    void requestPermissions(Activity activity);

    void loadSplashAdTemplate(Context context, DMAdConfig config, DMSplashAdListener listener);

    void loadBannerAdTemplate(Context context, DMAdConfig config, DMLoadTemplateAdListener listener);

    void loadFeedAdTemplate(Context context, DMAdConfig config, DMLoadTemplateAdListener listener);

    void loadFeedNativeAd(Context context, DMAdConfig config, DMLoadNativeAdListener listener);

    void loadInteractionAdTemplate(Context context, DMAdConfig config, DMLoadTemplateAdListener listener);

    void loadRewardVideoAdTemplate(Context context, DMAdConfig config, DMRewardAdListener listener);
}
