// Stand-in for Baidu mobads' SplashAd: loads a plain splash ad at once (or from a bid response)
// and reports it loaded to its listener.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class SplashAd {
    private final Context context;
    private final String adUnitId;
    private final RequestParameters parameters;
    private final SplashAdListener listener;
    private String appSid;

    public SplashAd(Context context, String adUnitId, RequestParameters parameters, SplashAdListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.parameters = parameters;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void load() {
        PlainBaiduAd.MAIN.post(listener::onADLoaded);
    }

    /**
     * The bid response is ignored here; the real SDK loads the ad that response names.
     */
    public void loadBiddingAd(String bidResponse) {
        load();
    }

    public interface SplashAdListener {
        void onADLoaded();
    }
}
