// Stand-in for Baidu mobads' FullScreenVideoAd: loads a plain full-screen "video" at once and
// reports it loaded and cached to its listener.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd {
    private final Context context;
    private final String adUnitId;
    private final FullScreenVideoAdListener listener;
    private String appSid;

    public FullScreenVideoAd(Context context, String adUnitId, FullScreenVideoAdListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void load() {
        PlainBaiduAd.MAIN.post(() -> {
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onVideoDownloadSuccess();
    }
}
