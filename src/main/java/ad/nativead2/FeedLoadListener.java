/*
 * Handles the result of a feed ad load by wrapping each non-null KsFeedAd in a NativeAdRefresher.
 * Each holder keeps the context weakly, receives price and interaction-type props, and becomes the
 * owner of the ad's interaction listener. Each ad gets a video config with sound on only when
 * isTracking() is false. The callbacks of all wrapped ads are then reported together in one list.
 */
package ad.nativead2;

import android.content.Context;
import android.util.SparseArray;

import ads.config.AdConfig;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import mediation.baidu.AdCallbackHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class FeedLoadListener implements KsLoadManager.FeedAdListener {

    public final AdCallbackHolder request;
    public final Context context;
    public final AdConfig config;
    public final NativeAdLoader loader;

    public FeedLoadListener(NativeAdLoader loader, AdCallbackHolder request, Context context, AdConfig config) {
        this.loader = loader;
        this.request = request;
        this.context = context;
        this.config = config;
    }

    @Override
    public final void onError(int code, String message) {
        request.reportCode(code, message);
    }

    @Override
    public final void onFeedAdLoad(List<KsFeedAd> adList) {
        // A null or empty list is reported as error 80001 instead of an event list.
        if (adList == null || adList.isEmpty()) {
            request.reportCode(80001, "返回广告位列表空");
        } else {
            final ArrayList<Function> results = new ArrayList<>();
            for (KsFeedAd ad : adList) {
                // Null entries are skipped; if every entry is null, an empty list is still
                // reported.
                if (ad != null) {
                    Function callback = request.getCallback();
                    boolean asyncEnabled = loader.initialized;
                    NativeAdRefresher holder = new NativeAdRefresher(request, callback);
                    // The context is held weakly; when it is gone, FeedRenderListener falls back
                    // to the rendered view's context.
                    holder.context = new WeakReference<>(context);
                    holder.feedAd = ad;
                    holder.initialized = asyncEnabled;
                    SparseArray params = new SparseArray();
                    if (request.isSupported()) {
                        double ecpm = ad.getECPM();
                        // The price is added only when the request supports it, clamped at zero as
                        // a double, so -3 becomes 0.0.
                        params.put(8016, Math.max(ecpm, 0));
                    }
                    params.put(8059, com.ot.pubsub.g.a_2.a(ad.getInteractionType()));
                    // Feed ads store true under 8033, while NativeLoadListener stores false for
                    // native ads.
                    params.put(8033, true);
                    holder.applyProps(params);
                    ad.setAdInteractionListener(new FeedInteractionListenerImpl(holder));

                    KSAdVideoPlayConfigImpl playConfig = new KSAdVideoPlayConfigImpl();
                    playConfig.setVideoSoundEnable(!config.isTracking());
                    ad.setVideoPlayConfig(playConfig);
                    results.add(callback);
                }
            }
            // loaded callback
            request.reportEvents(results);
        }
    }
}
