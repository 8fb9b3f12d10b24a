/*
 * Wraps one loaded KsBannerAd behind the BaseAdBridge interface. The constructor reports the ad's
 * price when the loader's settings allow it. It also renders the banner view once, with a
 * BannerRenderListener bound to this adapter. Callers then drive the adapter with integer method
 * codes: call converts a ValueSet to a SparseArray and hands it to applyFunction, which returns
 * the view, readiness or release state, or the request info, or forwards bidding results to the
 * ad.
 */
package ad.nativead2;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import ads.config.AdConfig;
import bridge.BaseAdBridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import convert.ValueSetConverter;
import values.ValueReader;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class BannerAdapter extends BaseAdBridge {

    /**
     * Supplies the settings, weak context, config and asyncEnabled flag that the constructor and
     * code 8147 read.
     */
    public final BannerLoader parent;
    public KsBannerAd bannerAd;
    public KSAdVideoPlayConfigImpl playConfig;
    public View view;

    public BannerAdapter(BannerLoader loader, KsBannerAd ad, AdConfig config, Function callback) {
        super(config, callback);
        parent = loader;
        bannerAd = ad;

        // The int ECPM is promoted to double and clamped at zero, so 150 reports 150.0 and -1
        // reports 0.0.
        if (loader.settings.isSupported()) {
            int ecpm = ad.getECPM();
            reportPrice(ecpm > 0 ? ecpm : 0.0);
        }

        // The loader holds the context weakly; if it has been cleared, no view is built and code
        // 6081 later returns null.
        Context context = (Context) loader.context.get();
        if (context != null) {
            // When loader.config is null, playConfig stays null and getView receives null;
            // otherwise sound is on only when isTracking() is false.
            if (loader.config != null) {
                this.playConfig = new KSAdVideoPlayConfigImpl();
                playConfig.setVideoSoundEnable(!loader.config.isTracking());
            }
            view = bannerAd.getView(context, new BannerRenderListener(this), playConfig);
        }

    }

    @Override
    public final Object applyFunction(int method, SparseArray params, Class returnType) {
        if (method == 6081) {
            return view;
        } else if (method == 8121) {
            return isReadyStatusForProto2(1, params, returnType);
        } else if (method == 8120) {
            return bannerAd == null;
        } else if (method == 8109) {
            if (bannerAd != null) {
                bannerAd = null;
            }
        } else if (method == 8147) {
            // With asyncEnabled the lookup runs as a MediaInfoTask and this thread waits at most
            // 500 ms; a timeout or any failure prints the trace and returns null, without trying
            // the direct read below.
            if (parent.asyncEnabled) {
                Future future = ThreadUtils.submit(new MediaInfoTask(this, 2));
                try {
                    return (String) future.get(500, TimeUnit.MILLISECONDS);
                } catch (Throwable e) {
                    e.printStackTrace();
                    return null;
                }
            }
            try {
                if (bannerAd != null) {
                    final Map mediaExtraInfo = bannerAd.getMediaExtraInfo();
                    if (mediaExtraInfo != null) {
                        // Only the llsid entry is used, converted with toString; a missing ad, map
                        // or entry, or any exception, gives null.
                        final Object info = mediaExtraInfo.get("llsid");
                        return info != null ? info.toString() : null;
                    }
                }
            } catch (Throwable e) {
                // ignore
            }
            return null;
        } else if (method == 8142) {
            // Both bidding branches read their map from params key 8006 and do nothing when the
            // a_2 check on the ad fails, the map is null or the ad was released.
            if (com.ot.pubsub.g.a_2.h(bannerAd)) {
                Map map = (Map) ValueReader.read(params.get(8006), Map.class, null);
                Objects.toString(map);
                if (map != null) {
                    final long bidEcpm = com.ot.pubsub.g.a_2.b(map);
                    final long secondPrice = com.ot.pubsub.g.a_2.q(map);
                    if (bannerAd != null) {
                        bannerAd.setBidEcpm(bidEcpm, secondPrice);
                    }
                }
            }
        } else if (method == 8144) {
            if (com.ot.pubsub.g.a_2.r(bannerAd)) {
                Map map = (Map) ValueReader.read(params.get(8006), Map.class, null);
                Objects.toString(map);
                if (map != null) {
                    final int errCode = com.ot.pubsub.g.a_2.s(map);
                    final int winEcpm = com.ot.pubsub.g.a_2.u(map);
                    final int adnType = com.ot.pubsub.g.a_2.w(map);
                    final String adnName = com.ot.pubsub.g.a_2.x(map);
                    if (bannerAd != null) {
                        AdExposureFailedReason reason = new AdExposureFailedReason();
                        reason.setWinEcpm(winEcpm);
                        reason.setAdnType(adnType);
                        reason.setAdnName(adnName);
                        //  曝光失败上报
                        bannerAd.reportAdExposureFailed(errCode, reason);
                    }
                }
            }
        }
        // Codes that match nothing, and branches that do not return early, end here with
        // ValueReader.fallback for returnType.
        return ValueReader.fallback(returnType);
    }

    @Override
    public final Object call(int method, ValueSet valueSet, Class returnType) {
        return applyFunction(method, ValueSetConverter.toSparseArray(valueSet), returnType);
    }

    @Override
    public final ValueSet values() {
        return null;
    }
}
