// Stand-in for Baidu mobads' BaiduNativeManager: loads feed ads for an ad unit, answering on the
// main thread with one plain portrait-video or express ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;

public class BaiduNativeManager {
    private final Context context;
    private final String adUnitId;

    public BaiduNativeManager(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadPortraitVideoAd(RequestParameters parameters, FeedAdListener listener) {
        // Always answers with one ad and ignores the parameters; the real SDK requests ads from
        // its server and may call onNoAd or onNativeFail instead.
        PlainBaiduAd.MAIN.post(() -> listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse())));
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        PlainBaiduAd.MAIN.post(() -> listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context))));
    }

    /** The token a server bid for this unit is asked with. */
    public String getFeedBiddingToken(RequestParameters parameters) {
        return "baidu-feed-" + adUnitId;
    }

    public interface FeedAdListener {
        void onNativeLoad(java.util.List list);

        void onNativeFail(int code, String message, NativeResponse response);

        void onNoAd(int code, String message, NativeResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(java.util.List<ExpressResponse> responses);

        void onNativeFail(int code, String message, ExpressResponse response);

        void onNoAd(int code, String message, ExpressResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
