/*
 * Wraps one loaded full-screen video ad and answers numbered requests from the host: call converts
 * the ValueSet into a SparseArray, and applyFunction dispatches on the id. Every branch works on
 * the ad held in fullScreenAd. When the owning loader has asyncEnabled set, showing and releasing
 * go to ThreadUtils.post, and status and LLSID queries run through a submitted
 * FullScreenVideoStatusCallable that is awaited for at most 500 ms. Otherwise the same work runs
 * inline on the caller's thread.
 */
package ad.nativead2;

import android.app.Activity;
import android.util.SparseArray;

import ads.config.AdConfig;
import bridge.BaseAdBridge;
import convert.ValueSetConverter;
import values.ValueReader;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class FullScreenVideoBridge extends BaseAdBridge {
    /**
     * Built in the constructor for this bridge alone. FullScreenVideoLoader hands it to the SDK
     * load call.
     */
    public final FullScreenVideoLoadListener listener;
    public final FullScreenVideoLoader loader;
    /**
     * This class only ever sets it to null. After id 8109 releases it, show, status and bid
     * requests do nothing.
     */
    public KsFullScreenVideoAd fullScreenAd;

    public FullScreenVideoBridge(FullScreenVideoLoader loader, AdConfig adConfig, Function func) {
        super(adConfig, func);
        this.listener = new FullScreenVideoLoadListener(this);
        this.loader = loader;
    }

    @Override
    public final Object call(int id, ValueSet data, Class expectedTypeClass) {
        return applyFunction(id, ValueSetConverter.toSparseArray(data), expectedTypeClass);
    }

    @Override
    public final ValueSet values() {
        return null;
    }

    @Override
    public final Object applyFunction(int id, SparseArray data, Class expectedTypeClass) {
        // Id 8113 shows the ad on the Activity read from key 20033. When that key yields no
        // Activity, nothing is shown and the default is returned.
        if (id == 8113) {
            Activity activity =
                    (Activity) ValueReader.cast(
                            data.get(20033),
                            Activity.class,
                            null);
            if (activity != null) {
                if (this.loader.asyncEnabled) {
                    ThreadUtils.post(() -> showAd(activity));
                } else {
                    showAd(activity);
                }
            }
        } else if (id == 8109) {
            // The asynchronous release returns the default at once, without waiting for the posted
            // clearing to run.
            if (this.loader.asyncEnabled) {
                ThreadUtils.post(() -> {
                    if (fullScreenAd != null) {
                        // Removes the interaction listener before dropping the reference, so the
                        // ad is no longer left holding this bridge's listener.
                        fullScreenAd.setFullScreenVideoAdInteractionListener(null);
                        fullScreenAd = null;
                    }
                });
                return ValueReader.defaultValue(expectedTypeClass);
            }
            // Reads the field once into a local, so the null check and both uses see the same
            // object.
            KsFullScreenVideoAd ad = this.fullScreenAd;
            if (ad != null) {
                ad.setFullScreenVideoAdInteractionListener(null);
                this.fullScreenAd = null;
            }
        } else if (id == 8120) {
            // True before an ad is held and after id 8109 has released it.
            return this.fullScreenAd == null;
        } else if (id == 8121) {
            // The status is 2 or 4 (see getStatusSync) and is handed to isReadyStatusForProto2,
            // with the request data, to form the reply.
            Integer status = this.loader.asyncEnabled ? getStatusAsync() : getStatusSync();
            return this.isReadyStatusForProto2(status, data, expectedTypeClass);
        } else if (id == 8147) {
            // Either path gives null when no ad is held or no LLSID is stored.
            return this.loader.asyncEnabled ? getLLSIDAsync() : getLLSIDSync();
        } else {
            if (id == 8142) {
                // The bid prices are applied only when a_2.h(fullScreenAd) is true and a map is
                // present under key 8006. winPrice and secPrice come from a_2.b and a_2.q applied
                // to that map.
                if (com.ot.pubsub.g.a_2.h(this.fullScreenAd)) {
                    Map<String, Object> data2 =
                            (Map) ValueReader.cast(
                                    data.get(8006),
                                    Map.class,
                                    null);
                    Objects.toString(data2);
                    if (data2 != null) {
                        long winPrice = com.ot.pubsub.g.a_2.b(data2);
                        long secPrice = com.ot.pubsub.g.a_2.q(data2);
                        KsFullScreenVideoAd ad = this.fullScreenAd;
                        if (ad != null) {
                            ad.setBidEcpm(winPrice, secPrice);
                        }
                    }
                }
            } else if (id == 8144) {
                // Reports a lost exposure only when a_2.r accepts the ad and key 8006 holds a map.
                // The reason, winning eCPM, network type and the a_2.x string (set as the network
                // name) are packed into an AdExposureFailedReason.
                if (com.ot.pubsub.g.a_2.r(this.fullScreenAd)) {
                    Map<String, Object> data2 =
                            (Map) ValueReader.cast(
                                    data.get(8006),
                                    Map.class,
                                    null);
                    Objects.toString(data2);
                    if (data2 != null) {
                        int reason = com.ot.pubsub.g.a_2.s(data2);
                        int winEcpm = com.ot.pubsub.g.a_2.u(data2);
                        int adnType = com.ot.pubsub.g.a_2.w(data2);
                        String adnAppId = com.ot.pubsub.g.a_2.x(data2);
                        KsFullScreenVideoAd ad = this.fullScreenAd;
                        if (ad != null) {
                            AdExposureFailedReason exposureFailedReason = new AdExposureFailedReason();
                            exposureFailedReason.setWinEcpm(winEcpm);
                            exposureFailedReason.setAdnType(adnType);
                            exposureFailedReason.setAdnName(adnAppId);
                            ad.reportAdExposureFailed(reason, exposureFailedReason);
                        }
                    }
                }
            }
        }
        // Any id not handled above, and any handled id that does not return earlier, answers with
        // ValueReader's default for expectedTypeClass.
        return ValueReader.defaultValue(expectedTypeClass);
    }

    /**
     * Does nothing when no ad is held. Sound stays on unless config.isTracking() is true, and
     * landscape is forced only when getScaleMode() returns 2. A null config counts as not tracking
     * and mode 2, so the ad shows in landscape with sound.
     */
    public final void showAd(Activity activity) {
        AdConfig config = (AdConfig) this.config;
        if (this.fullScreenAd != null) {
            KsVideoPlayConfig.Builder videoPlayConfigBuilder = new KsVideoPlayConfig.Builder();
            boolean mute = config != null ? config.isTracking() : false;
            int screenOrientation = config != null ? config.getScaleMode() : 2;
            if (screenOrientation == 2) {
                videoPlayConfigBuilder.showLandscape(true);
            }
            videoPlayConfigBuilder.videoSoundEnable(!mute);
            this.fullScreenAd.showFullScreenVideoAd(activity, videoPlayConfigBuilder.build());
        }
    }

    // 2 when the ad can be shown, 4 otherwise
    private Integer getStatusSync() {
        KsFullScreenVideoAd loadedAd = this.fullScreenAd;
        return loadedAd != null && loadedAd.isAdEnable() ? 2 : 4;
    }

    private Integer getStatusAsync() {
        // Mode 0 of the callable supplies the status. A null result, a timeout after 500 ms, an
        // interruption or a failure inside the task all fall back to 4, meaning not ready.
        Future task = ThreadUtils.submit(new FullScreenVideoStatusCallable(this, 0));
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
            if (this.fullScreenAd != null) {
                // A null extra-info map throws into the empty catch and gives null. A stored value
                // such as the number 123 comes back as "123".
                Map<String, Object> mediaExtraInfo = this.fullScreenAd.getMediaExtraInfo();
                Object llsid = mediaExtraInfo.get("llsid");
                return llsid == null ? null : llsid.toString();
            }
        } catch (Throwable e) {
        }
        return null;
    }

    private String getLLSIDAsync() {
        // Mode 1 of the callable supplies the LLSID. A timeout or failure gives null, the same
        // answer as when no ad is held.
        Future task = ThreadUtils.submit(new FullScreenVideoStatusCallable(this, 1));
        try {
            return (String) task.get(500L, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
