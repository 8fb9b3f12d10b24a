/*
 * Wraps a KsInterstitialAd behind the BaseAdBridge interface, and applyFunction routes integer
 * method codes to show, release, readiness, request-info and bidding actions. The constructor only
 * creates the InterstitialAdListener that InterstitialLoader hands to the SDK; interstitialAd is
 * not assigned anywhere in this class. When the loader's postToMain flag is set, show and release
 * are posted through ThreadUtils.post, and the request-info lookup runs as a MediaInfoTask.
 */
package ad.nativead2;

import android.app.Activity;
import android.util.SparseArray;

import ads.config.AdConfig;
import bridge.BaseAdBridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import convert.ValueSetConverter;
import values.ValueReader;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class InterstitialAdapter extends BaseAdBridge {

    public final InterstitialLoader loader;
    public final InterstitialAdListener listener;
    public KsInterstitialAd interstitialAd;
    /**
     * Set once the dislike event has been handled, so notifyDislike acts at most once per adapter.
     */
    public boolean reported;

    public InterstitialAdapter(InterstitialLoader loader, AdConfig config, Function callback) {
        super(config, callback);
        listener = new InterstitialAdListener(this);
        this.loader = loader;
    }

    /**
     * The flag is set before the handler check, so if handler is null on the first call the event
     * is lost and later calls send nothing either.
     */
    public static void notifyDislike(InterstitialAdapter adapter) {
        final Function c = adapter.handler;
        if (!adapter.reported) {
            adapter.reported = true;
            if (c != null) {
                SparseArray params = new SparseArray();
                androidx.core.content.b_2.B(1014, params, -99999987, -99999985, Void.class);
                c.apply(params);
            }
        }
    }

    @Override
    public final Object applyFunction(int method, SparseArray params, Class returnType) {
        if (method == 8113) {
            // The Activity comes from key 20033; without it the show request is ignored.
            final Activity activity = (Activity) ValueReader.read(params.get(20033), Activity.class, null);
            if (activity != null) {
                if (loader.postToMain) {
                    // The null check runs inside the posted task, so a release that clears
                    // interstitialAd before the task runs turns the show into a no-op.
                    ThreadUtils.post(() -> {
                        if (interstitialAd != null) {
                            AdConfig config = (AdConfig) this.config;
                            // In both show paths, sound is enabled unless a non-null config
                            // reports isTracking(); a null config keeps sound on.
                            boolean isTracking = config != null ? config.isTracking() : false;
                            KsVideoPlayConfig videoConfig = new KsVideoPlayConfig.Builder()
                                    .videoSoundEnable(!isTracking)
                                    .build();
                            interstitialAd.showInterstitialAd(activity, videoConfig);
                        }
                    });
                } else if (interstitialAd != null) {
                    final AdConfig config = (AdConfig) this.config;
                    boolean muted = config != null && config.isTracking();
                    KsVideoPlayConfig ksVideoPlayConfig = new KsVideoPlayConfig.Builder()
                            .videoSoundEnable(!muted)
                            .build();
                    interstitialAd.showInterstitialAd(activity, ksVideoPlayConfig);
                }
            }
        } else if (method == 8109) {
            // The interaction listener is detached before the ad is dropped; when the release is
            // posted, 8120 keeps returning false until the task has run.
            if (loader.postToMain) {
                ThreadUtils.post(() -> {
                    if (interstitialAd != null) {
                        interstitialAd.setAdInteractionListener(null);
                        interstitialAd = null;
                    }
                });
            } else if (interstitialAd != null) {
                interstitialAd.setAdInteractionListener(null);
                interstitialAd = null;
            }
        } else if (method == 8120) {
            return interstitialAd == null;
        } else if (method == 8121) {
            return isReadyStatusForProto2(1, params, returnType);
        } else if (method == 8147) {
            // The postToMain flag also picks the MediaInfoTask path, which waits at most 500 ms; a
            // timeout or failure prints the trace and returns null.
            if (loader.postToMain) {
                Future future = ThreadUtils.submit(new MediaInfoTask(this, 5));
                try {
                    return (String) future.get(500, TimeUnit.MILLISECONDS);
                } catch (Throwable e) {
                    e.printStackTrace();
                    return null;
                }
            }
            try {
                if (interstitialAd != null) {
                    final Map mediaExtraInfo = interstitialAd.getMediaExtraInfo();
                    if (mediaExtraInfo != null) {
                        // Only the llsid entry is returned, as a string; a missing ad, map or
                        // entry, or any exception, gives null.
                        final Object info = mediaExtraInfo.get("llsid");
                        return info != null ? info.toString() : null;
                    }
                }
            } catch (Throwable e) {
                // ignore
            }
            return null;
        } else if (method == 8142) {
            // Reads the bid map from key 8006 and passes a_2.b and a_2.q of it to setBidEcpm;
            // nothing happens when the check on the ad fails, the map is null or the ad was
            // released.
            if (com.ot.pubsub.g.a_2.h(interstitialAd)) {
                Map map = (Map) ValueReader.read(params.get(8006), Map.class, null);
                Objects.toString(map);
                if (map != null) {
                    final long bidEcpm = com.ot.pubsub.g.a_2.b(map);
                    final long secondPrice = com.ot.pubsub.g.a_2.q(map);
                    if (interstitialAd != null) {
                        interstitialAd.setBidEcpm(bidEcpm, secondPrice);
                    }
                }
            }
        } else if (method == 8144) {
            // Builds the exposure-failure reason from the same 8006 map and passes the error code
            // separately to reportAdExposureFailed.
            if (com.ot.pubsub.g.a_2.r(interstitialAd)) {
                Map map = (Map) ValueReader.read(params.get(8006), Map.class, null);
                Objects.toString(map);
                if (map != null) {
                    final int errCode = com.ot.pubsub.g.a_2.s(map);
                    final int winEcpm = com.ot.pubsub.g.a_2.u(map);
                    final int adnType = com.ot.pubsub.g.a_2.w(map);
                    final String adnName = com.ot.pubsub.g.a_2.x(map);
                    if (interstitialAd != null) {
                        AdExposureFailedReason reason = new AdExposureFailedReason();
                        reason.setWinEcpm(winEcpm);
                        reason.setAdnType(adnType);
                        reason.setAdnName(adnName);
                        //  曝光失败上报
                        interstitialAd.reportAdExposureFailed(errCode, reason);
                    }
                }
            }
        }
        // Codes that match nothing, and branches without an early return, end with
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
