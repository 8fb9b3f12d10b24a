/*
 * Receives the result of a reward-video ad request for one RewardVideoAdLoader and turns it into
 * either a RewardTemplateAd or a load failure. On success it stamps the bid time and a fresh local
 * response id on the loader and its tracker. It then uses the first ad in the list and reports
 * that ad and its price to the loader's load listener. Rendering is handed to the SDK executor
 * only after onLoadSuccess returns. An empty list, a null first ad, a thrown error or a request
 * failure each reach the listener's onLoadFail instead.
 */
package com.bririvan.sdk.cache;

import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.common.bean.TemplateAd;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.config2.SdkGlobals;
import com.bririvan.sdk.util.DeviceUtils2;
import com.bririvan.sdk.util.Logger2;

import java.util.List;

public class BidCallback implements AdLoadCallback {
    /**
     * Public so that RewardTemplateAd can reach the loader's state through this callback; every
     * read and write here goes through the loader's static accessors.
     */
    public final RewardVideoAdLoader loader;

    public BidCallback(RewardVideoAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(List<DMAdsApi.RTBAdsResponseInfo.Seat.Ad> ads, int index) {
        try {
            // The time is recorded before the response is inspected, so it is set even when the
            // response later proves empty or an exception follows.
            RewardVideoAdLoader.setBidTimestamp(loader, AdStatsReporter.getCurrentTime());
            if(RewardVideoAdLoader.getAdTracker(loader) != null){
                RewardVideoAdLoader.getAdTracker(loader).setBidTs(RewardVideoAdLoader.getBidTimestamp(loader));
            }

            // A new id is made for every response. The bid-status maps below are keyed by it, so
            // it must be stored before they are written.
            String randomResponseId = DeviceUtils2.generateUuid();
            RewardVideoAdLoader.setResponseId(loader, randomResponseId);

            Logger2.logDebug("多盟->激励视频->广告请求成功的时间: " + RewardVideoAdLoader.getBidTimestamp(loader) + " ms,responseId : " + RewardVideoAdLoader.getResponseId(loader));

            if (ads != null && ads.size() > 0) {
                // Only the first ad is used; any further ads in the list are ignored.
                DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad = ads.get(0);
                if (ad != null) {

                    //初始化status值
                    RewardVideoAdLoader.bidStatusMap.put(RewardVideoAdLoader.getResponseId(loader), false);
                    RewardVideoAdLoader.bidStatusMapAlt.put(RewardVideoAdLoader.getResponseId(loader), false);

                    // The ad keeps this callback so that its bidding, show and destroy methods all
                    // act on this same loader.
                    TemplateAd dmAd = new RewardTemplateAd(BidCallback.this, ad, index);

                    long bidPrice = ad.getBidPrice();
                    dmAd.setBidPrice(bidPrice);
                    if (RewardVideoAdLoader.getAdTracker(loader) != null) {
                        RewardVideoAdLoader.getAdTracker(loader).setPrice(bidPrice);
                        RewardVideoAdLoader.getAdTracker(loader).setBidPrice(bidPrice);
                    }

                    if (RewardVideoAdLoader.getLoadListener(loader) != null) {
                        RewardVideoAdLoader.getLoadListener(loader).onLoadSuccess(dmAd, RewardVideoAdLoader.getAdTracker(loader));
                    }

                    // Queued rather than called directly, so onRenderSuccess or onRenderFail comes
                    // later, from an executor thread, after onLoadSuccess has returned.
                    SdkGlobals.getExecutor().submit(() -> renderAd(ad, dmAd));
                } else {
                    if (RewardVideoAdLoader.getLoadListener(loader) != null) {
                        RewardVideoAdLoader.getLoadListener(loader).onLoadFail(RewardVideoAdLoader.getAdTracker(loader), "多盟->激励视频->广告内容为空");
                    }
                }
            } else {
                if (RewardVideoAdLoader.getLoadListener(loader) != null) {
                    RewardVideoAdLoader.getLoadListener(loader).onLoadFail(RewardVideoAdLoader.getAdTracker(loader), "多盟->激励视频->数据为空");
                }
            }
        } catch (Throwable e) {
            // Any exception above becomes a load failure carrying the exception text. This
            // includes an exception thrown by the listener's own onLoadSuccess, so a listener can
            // then see onLoadSuccess followed by onLoadFail.
            if (RewardVideoAdLoader.getLoadListener(loader) != null) {
                RewardVideoAdLoader.getLoadListener(loader).onLoadFail(RewardVideoAdLoader.getAdTracker(loader), "多盟->激励视频->数据请求出错 : " + e);
            }
        }
    }

    private void renderAd(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, TemplateAd dmAd) {
        RewardVideoAdLoader.startRender(loader, ad, dmAd);
    }

    @Override
    public void onFailed(int code, String errorMsg) {
        // A request-level failure passes the caller's message straight through; the numeric code
        // is not forwarded.
        if (RewardVideoAdLoader.getLoadListener(loader) != null) {
            RewardVideoAdLoader.getLoadListener(loader).onLoadFail(RewardVideoAdLoader.getAdTracker(loader), errorMsg);
        }
    }
}
