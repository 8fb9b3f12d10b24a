/*
 * Wraps one loaded splash-screen ad and answers numbered host requests: call converts the
 * ValueSet, and applyFunction dispatches on the id. Every branch uses the ad in splashAd, which
 * this class only ever sets to null. Showing fills a host container from a task given to
 * ThreadUtils.post. Status and LLSID queries run inline or, when the owning loader has
 * asyncEnabled set, through a SplashStatusCallable awaited for at most 500 ms. Any unhandled id,
 * or a handled one that does not return early, answers with ValueReader's default for the
 * requested type.
 */
package ad.nativead2;

import android.graphics.Rect;
import android.util.SparseArray;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import ads.config.AdConfig;
import bridge.BaseAdBridge;
import convert.ValueSetConverter;
import values.ValueReader;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class SplashAdBridge extends BaseAdBridge {

    /**
     * Built in the constructor for this bridge. SplashAdLoader passes it to the SDK load call.
     */
    public final SplashScreenAdLoadListener listener;
    /**
     * Only its asyncEnabled flag is read here, on each status and LLSID request.
     */
    public final SplashAdLoader loader;
    public KsSplashScreenAd splashAd;

    public SplashAdBridge(
            SplashAdLoader loader,
            AdConfig config,
            Function func) {
        super(config, func);
        this.listener = new SplashScreenAdLoadListener(this);
        this.loader = loader;
    }

    @Override
    public final Object applyFunction(int id, SparseArray lazyFunc, Class expectedTypeClass) {
        // Id 6152 takes the container under key 20060. With no container, nothing is posted.
        // Otherwise the default is returned at once, before the view is attached.
        if (id == 6152) {
            ViewGroup container =
                    (ViewGroup) ValueReader.cast(
                            lazyFunc.get(20060),
                            ViewGroup.class,
                            null);
            if (container != null) {
                ThreadUtils.post(() -> {
                    // Fills the container with the splash view; nothing happens if no ad is loaded
                    // or it yields no view.
                    final KsSplashScreenAd ad = splashAd;
                    if (ad != null) {
                        Context context = container.getContext();
                        // Each show request creates a new interaction listener bound to this
                        // bridge.
                        SplashAdInteractionListener interactionListener = new SplashAdInteractionListener(this);
                        View view = ad.getView(context, interactionListener);
                        if (view != null) {
                            // Android will not add a view that already has a parent, so the view
                            // is detached from any earlier container before being added here.
                            ViewParent parent = view.getParent();
                            if (parent instanceof ViewGroup) {
                                ((ViewGroup) parent).removeView(view);
                            }
                            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT));
                            // Existing children are cleared, so the splash view alone fills the
                            // container.
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                });
            }
        } else if (id == 6161) {
            Rect screenDirection =
                    (Rect) ValueReader.cast(
                            lazyFunc.get(20067),
                            Rect.class,
                            null);
        } else if (id == 8109) {
            // Only drops the reference. No listener is cleared and nothing is posted, even in
            // async mode.
            splashAd = null;
        } else if (id == 8120) {
            // True before an ad is held and after id 8109 has released it.
            return this.splashAd == null;
        } else if (id == 8121) {
            // The 2 or 4 from the helpers below is handed to isReadyStatusForProto2, with the
            // request data, to form the reply.
            Integer status = loader.asyncEnabled ? getStatusAsync() : getStatusSync();
            return this.isReadyStatusForProto2(status, lazyFunc, expectedTypeClass);
        } else if (id == 8147) {
            return loader.asyncEnabled ? getLLSIDAsync() : getLLSIDSync();
        } else {
            if (id == 8142) {
                // Applies the bid prices from the map under key 8006, only when a_2.h(splashAd) is
                // true and the map is present.
                if (com.ot.pubsub.g.a_2.h(this.splashAd)) {
                    Map<String, Object> data =
                            (Map) ValueReader.cast(
                                    lazyFunc.get(8006),
                                    Map.class,
                                    null);
                    Objects.toString(data);
                    if (data != null) {
                        long winPrice = com.ot.pubsub.g.a_2.b(data);
                        long secPrice = com.ot.pubsub.g.a_2.q(data);
                        if (this.splashAd != null) {
                            this.splashAd.setBidEcpm(winPrice, secPrice);
                        }
                    }
                }
            } else if (id == 8144) {
                // Builds the exposure-failure report the same way as the bid branch, but gated on
                // a_2.r. The a_2.x string is set as the network name.
                if (com.ot.pubsub.g.a_2.r(this.splashAd)) {
                    Map<String, Object> data =
                            (Map) ValueReader.cast(
                                    lazyFunc.get(8006),
                                    Map.class,
                                    null);
                    Objects.toString(data);
                    if (data != null) {
                        int reason = com.ot.pubsub.g.a_2.s(data);
                        int winEcpm = com.ot.pubsub.g.a_2.u(data);
                        int adnType = com.ot.pubsub.g.a_2.w(data);
                        String adnAppId = com.ot.pubsub.g.a_2.x(data);
                        if (this.splashAd != null) {
                            AdExposureFailedReason exposureFailedReason = new AdExposureFailedReason();
                            exposureFailedReason.setWinEcpm(winEcpm);
                            exposureFailedReason.setAdnType(adnType);
                            exposureFailedReason.setAdnName(adnAppId);
                            this.splashAd.reportAdExposureFailed(reason, exposureFailedReason);
                        }
                    }
                }
            }
        }
        return ValueReader.defaultValue(expectedTypeClass);
    }

    @Override
    public final Object call(int id, ValueSet data, Class expectedTypeClass) {
        return applyFunction(id, ValueSetConverter.toSparseArray(data), expectedTypeClass);
    }

    @Override
    public final ValueSet values() {
        return null;
    }

    // 2 when the ad can be shown, 4 otherwise
    private Integer getStatusSync() {
        KsSplashScreenAd loadedAd = splashAd;
        return loadedAd != null && loadedAd.isAdEnable() ? 2 : 4;
    }

    private Integer getStatusAsync() {
        // Mode 0 of the callable supplies the status. A null result, a timeout after 500 ms or any
        // exception all become 4.
        Future task = ThreadUtils.submit(new SplashStatusCallable(this, 0));
        try {
            Integer result = (Integer) task.get(500L, TimeUnit.MILLISECONDS);
            if (result == null) {
                return 4;
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 4;
    }

    private String getLLSIDSync() {
        try {
            if (splashAd != null) {
                // A null extra-info map throws into the empty catch and gives null. A stored value
                // such as 7 comes back as "7".
                Map<String, Object> mediaExtraInfo = splashAd.getMediaExtraInfo();
                Object llsid = mediaExtraInfo.get("llsid");
                return llsid == null ? null : llsid.toString();
            }
        } catch (Throwable e) {
        }
        return null;
    }

    private String getLLSIDAsync() {
        // Mode 1 of the callable supplies the LLSID. A timeout or failure gives null.
        Future task = ThreadUtils.submit(new SplashStatusCallable(this, 1));
        try {
            return (String) task.get(500L, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
