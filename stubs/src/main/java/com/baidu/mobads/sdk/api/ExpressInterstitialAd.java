// Stand-in for Baidu mobads' ExpressInterstitialAd: loads a plain interstitial at once (loaded,
// then cached) and shows it as a full-screen "AD" dialog, reporting exposure, click and close.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd {
    private final Context context;
    private final String adUnitId;
    private ExpressInterstitialListener listener;
    private boolean loaded, destroyed, dialogFrame;

    public ExpressInterstitialAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setDialogFrame(boolean dialogFrame) {
        this.dialogFrame = dialogFrame;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds here, with no request, and never fires onNoAd or onAdFailed, unlike Baidu's
     * SDK, which fetches over the network and can fail.
     */
    public void load() {
        PlainBaiduAd.MAIN.post(() -> {
            loaded = true;
            if (listener == null) return;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public String getECPMLevel() {
        return PlainBaiduAd.ECPM_LEVEL;
    }

    public boolean isReady() {
        return loaded && !destroyed;
    }

    public void show(Activity activity) {
        if (!isReady()) return;
        PlainBaiduAd.showDialog(activity, () -> { if (listener != null) listener.onAdClick(); },
                () -> { if (listener != null) listener.onAdClose(); });
        if (listener != null) listener.onADExposed();
    }

    public void destroy() {
        destroyed = true;
    }
}
