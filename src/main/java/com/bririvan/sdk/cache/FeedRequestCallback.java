/*
 * Turns a load response into a FeedTemplateAd on the owning FeedAdView and reports the outcome to
 * the channel listener. Success fills the view's timing, responseId, ad, position and bid price.
 * Empty data, a null ad, a thrown error or a failed request each become onFailed with the tracker.
 */
package com.bririvan.sdk.cache;

import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdRequestListener;
import com.bririvan.sdk.util.DeviceUtils2;
import com.bririvan.sdk.util.Logger2;
import com.bririvan.sdk.callback.AdLoadCallback;

import java.util.List;

public class FeedRequestCallback implements AdLoadCallback {

    public final ChannelAdRequestListener listener;
    public final FeedAdView feedAdView;

    public FeedRequestCallback(FeedAdView feedAdView, ChannelAdRequestListener listener) {
        this.feedAdView = feedAdView;
        this.listener = listener;
    }

    @Override
    public void onSuccess(List<DMAdsApi.RTBAdsResponseInfo.Seat.Ad> ads, int position) {
        try {
            // 请求成功时间
            feedAdView.setRequestTime(FeedAdView.getCurrentTime());
            if (feedAdView.getChannelTracker() != null) {
                feedAdView.getChannelTracker().setBidTs(feedAdView.getRequestTimeOf());
            }
            //  唯一标识生成
            feedAdView.setResponseId(DeviceUtils2.generateUuid());
            Logger2.logDebug(feedAdView.getLogTag() + "广告请求成功的时间: " + feedAdView.getRequestTimeOf() +
                    " ms,responseId : " + feedAdView.getResponseId());
            if (null != ads && ads.size() > 0) {
                // Only the first ad is used; any others are ignored.
                feedAdView.setAd(ads.get(0));
                feedAdView.setAdPosition(position);
                if (null != feedAdView.getAd()) {
                    FeedAdView.getExposureMap().put(feedAdView.getResponseId(), false);
                    FeedAdView.getCallbackMap().put(feedAdView.getResponseId(), false);
                    // 信息流原生样式
                    Logger2.logInfo("将要加载的信息流样式 = " + feedAdView.getRenderStyle());
                    feedAdView.setTemplateAd(new FeedTemplateAd(this));
                    // 竞价价格
                    long bidPrice = feedAdView.getAd().getBidPrice();
                    // The first ad's bid price goes to the template ad and, when present, to the
                    // tracker as both price and bid price.
                    feedAdView.getTemplateAd().setBidPrice(bidPrice);
                    if (feedAdView.getChannelTracker() != null) {
                        feedAdView.getChannelTracker().setPrice(bidPrice);
                        feedAdView.getChannelTracker().setBidPrice(bidPrice);
                    }
                    if (null != listener) listener.onSuccess(feedAdView.getTemplateAd(), feedAdView.getChannelTracker());
                } else {
                    if (null != listener) listener.onFailed(feedAdView.getChannelTracker(), feedAdView.getLogTag() + "广告内容为空");
                }
            } else {
                if (null != listener) listener.onFailed(feedAdView.getChannelTracker(), feedAdView.getLogTag() + "数据为空");
            }
        } catch (Throwable t) {
            // Any exception becomes onFailed with the log tag and the throwable's text.
            if (null != listener) listener.onFailed(feedAdView.getChannelTracker(), feedAdView.getLogTag() + "数据请求出错 : " + t);
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        // The code is not passed on; the listener gets only the tracker and the message.
        if (null != listener) listener.onFailed(feedAdView.getChannelTracker(), msg);
    }
}
