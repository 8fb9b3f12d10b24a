/*
 * Loads a full-screen video ad for the slot id. The listener holds the config and the callback,
 * and it also keeps the created ad. The config's app id is set on the ad only when it is
 * non-empty. Nothing happens without a context.
 */
package ads;

import android.content.Context;
import android.text.TextUtils;

import ads.config.AdConfig;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;

import mediation.baidu.AdCallbackHolder;

public final class FullScreenVideoAdLoader extends AdCallbackHolder {

    @Override
    public final void loadAd(Context context, AdConfig config) {
        if (context != null) {
            String adUnitId = getSlotId();
            prefetchRootFamilyGraphsAround listener = new prefetchRootFamilyGraphsAround(this, config, getCallback());
            Context applicationContext = context.getApplicationContext();
            // The listener is both the ad's event handler and the holder of the ad, so later
            // events can reach the ad through it.
            listener.videoAd = new FullScreenVideoAd(applicationContext, adUnitId, listener);
            if (listener.adConfig != null) {
                String appId = listener.adConfig.getAppId();
                if (!TextUtils.isEmpty(appId)) {
                    listener.videoAd.setAppSid(appId);
                }

            }

            listener.videoAd.load();
        }

    }

}
