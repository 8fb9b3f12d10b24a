/*
 * Turns an AdConfig into a KsScene and starts one SDK load, either a config feed load or a native
 * load. The ad unit id comes from the config's cached text, the ad count from getFormat(), and the
 * width from the config or the screen. Results arrive through FeedLoadListener or
 * NativeLoadListener, each given this loader, the callback, the context and the config.
 */
package ad.nativead2;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.model.NativeAdExtraData;

import ads.config.AdConfig;

import mediation.baidu.AdCallbackHolder;

import java.util.Map;

public final class NativeAdLoader {
    public boolean initialized;

    public final void loadAd(Context context, AdConfig adConfig, AdCallbackHolder callback) {
        long adUnitId;
        try {
            // A null or non-numeric text makes Long.valueOf throw NumberFormatException, which is
            // caught below.
            adUnitId = Long.valueOf(adConfig.getCachedText());
        } catch (Exception e) {
            // Reports code 80001 and returns before any scene is built, so no load listener is
            // created.
            callback.reportCode(80001, "\u4ee3\u7801\u4f4d\u4e0d\u5408\u6cd5");
            return;
        }

        KsScene.Builder sceneBuilder = new KsScene.Builder(adUnitId).adNum(adConfig.getFormat());

        KsSceneHelper.configure(sceneBuilder, adConfig, "NATIVE");

        // Width setup
        if (context != null) {
            // The screen width in pixels is the last fallback when the config gives neither width
            // nor scale.
            int screenWidth = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
            int width;
            // Width priority is explicit width, then scale converted from dp to px with rounding,
            // then screen width; for example, scale 360 at density 3.0 gives 1080.5, which
            // truncates to 1080.
            if (adConfig.getAdWidth() != 0) {
                width = adConfig.getAdWidth();
            } else if (adConfig.getScale() != 0.0f) {
                width = (int)(adConfig.getScale() * context.getResources().getDisplayMetrics().density + 0.5f);
            } else {
                width = screenWidth;
            }
            sceneBuilder = sceneBuilder.width(width);
        }

        // Ready configs take the feed path, and only the native path applies the rotate option.
        if (adConfig.isReady()) {
            KsScene scene = sceneBuilder.build();
            KsLoadManager loadManager = KsAdSDK.getLoadManager();
            // When the SDK returns no load manager, nothing is loaded and the callback is never
            // invoked.
            if (loadManager != null) {
                loadManager.loadConfigFeedAd(scene, new FeedLoadListener(this, callback, context, adConfig));
            }
        } else {
            // Apply ksEnableRotate option
            Map options = adConfig.getExtras();
            if (options != null) {
                Object rotateValue = options.get("ksEnableRotate");
                // Only a real Boolean is applied; strings such as "true" or other types are
                // ignored.
                if (rotateValue instanceof Boolean) {
                    boolean enableRotate = (Boolean) rotateValue;
                    // Any Throwable from building or attaching the extra data is printed, and the
                    // load goes on without the option.
                    try {
                        NativeAdExtraData extraData = new NativeAdExtraData().setEnableRotate(enableRotate);
                        sceneBuilder.setNativeAdExtraData(extraData);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }

            KsScene scene = sceneBuilder.build();
            KsLoadManager loadManager = KsAdSDK.getLoadManager();
            if (loadManager != null) {
                loadManager.loadNativeAd(scene, new NativeLoadListener(this, callback, context, adConfig));
            }
        }
    }
}
