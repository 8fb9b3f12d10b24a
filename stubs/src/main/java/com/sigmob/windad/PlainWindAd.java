// Stand-in for what the Sigmob SDK's interstitial, rewarded video and splash ads share (not served by
// any registry): a load answered on the main thread (an empty placement id fails), readiness until
// shown, its metadata, and the listener's events. The SDK plays interstitial and rewarded video on
// its own page, which this stand-in does not draw: show() reports the ad shown, then after
// VIDEO_MILLIS its reward (rewarded video) and its close.
package com.sigmob.windad;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sigmob.sdk.base.models.WindAdMetaData;

import java.util.Map;

public abstract class PlainWindAd {
    public static final long VIDEO_MILLIS = 1500;
    protected static final Handler main = new Handler(Looper.getMainLooper());
    protected final WindAdRequest request;
    protected WindAdListener listener;
    private WindAdMetaData metaData;
    private boolean shown;

    protected PlainWindAd(WindAdRequest request) {
        this.request = request;
    }

    public void loadAd() {
        String placementId = request.getPlacementId();
        main.post(() -> {
            if (listener == null) return;
            if (TextUtils.isEmpty(placementId)) {
                listener.onAdLoadError(new WindAdError(600100, "placementId is empty"), placementId);
            } else {
                metaData = new WindAdMetaData();
                listener.onAdLoadSuccess(placementId);
            }
        });
    }

    /** A bidding load: the token is the price the bid won with; the ad loads as any other. */
    public void loadAd(String bidToken) {
        loadAd();
    }

    public boolean isReady() {
        return metaData != null && !shown;
    }

    public WindAdMetaData getWindAdMetaData() {
        return metaData;
    }

    /** Reports the ad shown; rewarded ads report their reward after the video, then every ad closes. */
    public void show(Map<String, String> options) {
        if (!isReady()) return;
        shown = true;
        WindAdListener l = listener;
        String placementId = request.getPlacementId();
        if (l == null) return;
        l.onAdShow(placementId);
        main.postDelayed(() -> {
            if (rewarded()) l.onAdRewarded(placementId);
            l.onAdClosed(placementId);
        }, VIDEO_MILLIS);
    }

    protected boolean rewarded() {
        return false;
    }

    /** Marks the ad shown, for ads that show in the app's own view. */
    protected final boolean markShown() {
        if (!isReady()) return false;
        shown = true;
        return true;
    }
}
