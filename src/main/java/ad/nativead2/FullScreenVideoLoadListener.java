/*
 * Receives full-screen video load results from the SDK and turns them into state on the
 * FullScreenVideoBridge and calls to its handler and loader adapter. Errors pass straight to the
 * adapter's reportCode. On success, the first ad is stored, priced if the adapter supports it,
 * announced to the handler, and given a FullScreenVideoInteractionListener before the adapter is
 * notified.
 */
package ad.nativead2;

import android.util.SparseArray;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import convert.CallbackFactory;

import java.util.List;
import java.util.function.Function;

public final class FullScreenVideoLoadListener implements KsLoadManager.FullScreenVideoAdListener {
    public final FullScreenVideoBridge owner;

    public FullScreenVideoLoadListener(FullScreenVideoBridge interstitialAdHolder) {
        this.owner = interstitialAdHolder;
    }

    @Override
    public void onError(int i, String str) {
        this.owner.loader.adapter.reportCode(i, str);
    }

    @Override
    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
        // The handler is captured once here, and that same value is used for the load event,
        // notifyCallback and reportEvent.
        Function callback = this.owner.handler;
        FullScreenVideoLoader interstitialAdListener = this.owner.loader;
        // Only the first ad is used. A null list, an empty list or a null first element all report
        // 80001 and leave fullScreenAd unchanged.
        if (list == null || list.size() == 0 || list.get(0) == null) {
            interstitialAdListener.adapter.reportCode(80001, "暂无广告");
            return;
        }
        this.owner.fullScreenAd = list.get(0);
        if (interstitialAdListener.adapter.isSupported()) {
            double ecpm = this.owner.fullScreenAd.getECPM();
            // The check !(ecpm > 0) is also true for NaN, so negative, zero and NaN prices all
            // become 0.0. For example, -1.5 is reported as 0.0.
            if (!(ecpm > 0.0d)) {
                ecpm = 0.0d;
            }
            this.owner.reportPrice(ecpm);
        }
        if (callback != null) {
            SparseArray<Object> event = new SparseArray<>();
            androidx.core.content.b_2.B(8140, event, -99999987, -99999985, Void.class);
            event.put(8059, com.ot.pubsub.g.a_2.a(this.owner.fullScreenAd.getInteractionType()));
            callback.apply(event);
        }
        this.owner.onLoaded();
        this.owner.fullScreenAd.setFullScreenVideoAdInteractionListener(new FullScreenVideoInteractionListener(this));
        interstitialAdListener.adapter.notifyCallback(CallbackFactory.wrap(this.owner), callback);
        interstitialAdListener.adapter.reportEvent(callback);
    }

    /**
     * Batch results are ignored; all handling happens in onFullScreenVideoAdLoad.
     */
    @Override
    public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {
    }
}
