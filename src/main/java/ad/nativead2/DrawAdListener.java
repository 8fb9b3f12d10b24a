/*
 * Turns each non-null Kuaishou draw ad into a DrawAd bridge object that hears that ad's own
 * events, then hands all their callbacks to appState in one batch. Every DrawAd shares this
 * listener's context, which builds its view, and its asyncEnabled flag, which decides where
 * release runs. A DrawAd's only state is its ad field, which stays set until release.
 */
package ad.nativead2;

import android.content.Context;
import android.util.SparseArray;

import ads.config.AdConfig;
import bridge.BaseAdBridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import convert.ValueSetConverter;
import mediation.baidu.AdCallbackHolder;
import values.ValueReader;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The load listener of Kuaishou draw ads (no source in the tree; written from DrawAdLoader): each ad
 * is registered with a callback of its own and GroMore hears the load, or the error. An ad answers
 * 6081 with its view, 8109 releases it (posted to the main thread when the load was made with
 * asyncEnabled), 8120 tells whether it is released, 8121 whether it can show.
 */
public final class DrawAdListener implements KsLoadManager.DrawAdListener {
    /**
     * holder.appState must be set before the SDK calls back, because every report goes through it.
     */
    public final DrawAdHolder holder;
    public final Context context;
    public final AdConfig config;
    public final boolean asyncEnabled;

    public DrawAdListener(DrawAdHolder holder, Context context, AdConfig config, boolean asyncEnabled) {
        this.holder = holder;
        this.context = context;
        this.config = config;
        this.asyncEnabled = asyncEnabled;
    }

    @Override
    public void onError(int code, String message) {
        holder.appState.reportCode(code, message);
    }

    @Override
    public void onDrawAdLoad(List<KsDrawAd> ads) {
        // A null or empty list reports 80001 and returns, and nothing is registered.
        if (ads == null || ads.isEmpty()) {
            holder.appState.reportCode(80001, "返回广告位列表空");
            return;
        }
        ArrayList<Function> loaded = new ArrayList<>();
        for (KsDrawAd ad : ads) {
            // Null entries are skipped, so the batch can be shorter than ads, or even empty.
            if (ad == null) continue;
            // Each ad gets a new callback, which is used both by its DrawAd and in the batch.
            Function callback = holder.appState.getCallback();
            DrawAd drawAd = new DrawAd(this, ad, callback);
            if (holder.appState.isSupported()) {
                // A price is reported only when appState allows it; a negative eCPM becomes 0, so
                // -5 reports 0 and 350 reports 350.
                drawAd.reportPrice(Math.max(ad.getECPM(), 0));
            }
            ad.setAdInteractionListener(drawAd);
            loaded.add(callback);
        }
        // Sent once after the loop, not once for each ad.
        holder.appState.reportEvents(loaded);
    }

    static final class DrawAd extends BaseAdBridge implements KsDrawAd.AdInteractionListener {
        final DrawAdListener listener;
        KsDrawAd ad;

        DrawAd(DrawAdListener listener, KsDrawAd ad, Function callback) {
            super(listener.holder.appState, callback);
            this.listener = listener;
            this.ad = ad;
        }

        @Override
        public Object applyFunction(int id, SparseArray params, Class type) {
            if (id == 6081) {
                return ad != null ? ad.getDrawView(listener.context) : null;
            } else if (id == 8109) {
                // When posted, release has not run yet, so 8120 can still answer false for a short
                // while.
                if (listener.asyncEnabled) ThreadUtils.post(this::release);
                else release();
            } else if (id == 8120) {
                return ad == null;
            } else if (id == 8121) {
                // Returns 2 when the ad exists and the SDK reports it enabled, and 4 otherwise,
                // for example after release.
                return isReadyStatusForProto2(ad != null && ad.isAdEnable() ? 2 : 4, params, type);
            }
            return ValueReader.defaultValue(type);
        }

        /**
         * The listener is cleared first so that no further events reach this object; a second call
         * does nothing because ad is then null.
         */
        private void release() {
            if (ad != null) {
                ad.setAdInteractionListener(null);
                ad = null;
            }
        }

        @Override
        public Object call(int id, ValueSet values, Class type) {
            return applyFunction(id, ValueSetConverter.toSparseArray(values), type);
        }

        @Override
        public ValueSet values() {
            return null;
        }

        @Override public void onAdClicked() { onAdClick(); }
        @Override public void onVideoPlayStart() { onVideoStart(); }
        @Override public void onVideoPlayPause() { }
        @Override public void onVideoPlayResume() { }
        @Override public void onVideoPlayEnd() { onVideoComplete(); }
        /**
         * The SDK gives no detail, so the error goes out as code 0 with an empty message.
         */
        @Override public void onVideoPlayError() { onVideoError(0, ""); }
    }
}
