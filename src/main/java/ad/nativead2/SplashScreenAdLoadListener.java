/*
 * Handles splash-ad load results. Errors go to the loader adapter's reportCode. A loaded ad is
 * stored on the SplashAdBridge, priced if the adapter supports it, announced to the handler, and
 * passed to the adapter through notifyCallback. Unlike the full-screen path, no interaction
 * listener is attached here.
 */
package ad.nativead2;

import android.util.SparseArray;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

import convert.CallbackFactory;

import java.util.Objects;

public final class SplashScreenAdLoadListener implements KsLoadManager.SplashScreenAdListener {
    public final SplashAdBridge owner;

    public SplashScreenAdLoadListener(SplashAdBridge splashAdHolder) {
        this.owner = splashAdHolder;
    }

    @Override
    public void onError(int i, String str) {
        this.owner.loader.adapter.reportCode(i, str);
    }

    /**
     * The request result count is not used.
     */
    @Override
    public void onRequestResult(int i) {
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
        // The returned string is discarded.
        Objects.toString(ksSplashScreenAd);
        if (ksSplashScreenAd == null) {
            // A null ad reports 80001 and leaves splashAd unchanged.
            this.owner.loader.adapter.reportCode(80001, "ksSplashScreenAd is null");
            return;
        }
        this.owner.splashAd = ksSplashScreenAd;
        if (this.owner.loader.adapter.isSupported()) {
            double ecpm = ksSplashScreenAd.getECPM();
            // Zero, negative and NaN prices become 0.0, while 12.5 stays 12.5.
            if (!(ecpm > 0.0d)) {
                ecpm = 0.0d;
            }
            this.owner.reportPrice(ecpm);
        }
        if (this.owner.handler != null) {
            SparseArray<Object> array = new SparseArray<>();
            androidx.core.content.b_2.B(8140, array, -99999987, -99999985, Void.class);
            array.put(8059, com.ot.pubsub.g.a_2.a(this.owner.splashAd.getInteractionType()));
            this.owner.handler.apply(array);
        }
        this.owner.onLoaded();
        // The handler is read again here rather than captured once, so a change made during
        // onLoaded is seen.
        this.owner.loader.adapter.notifyCallback(CallbackFactory.wrap(this.owner), this.owner.handler);
    }
}
