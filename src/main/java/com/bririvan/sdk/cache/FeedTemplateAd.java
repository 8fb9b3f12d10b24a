/*
 * Exposes a loaded FeedAdView through the TemplateAd API. Listener setters, destroy and rendering
 * are forwarded to the view reached through the callback. Bid outcomes are reported both to the
 * aggregate tracker and to the ad's own win or loss URLs.
 */
package com.bririvan.sdk.cache;

import com.bririvan.sdk.common.bean.TemplateAd;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.proto.UnionTracker;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.report.AdTrackingReporter;
import com.bririvan.sdk.util.Logger2;

import java.util.List;

public class FeedTemplateAd extends TemplateAd {

    public final FeedRequestCallback callback;

    public FeedTemplateAd(FeedRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setTemplateAdListener(DMTemplateAd.AdListener listener) {
        callback.feedAdView.setAdListener(listener);
    }

    @Override
    public void setDislikeAdListener(DMTemplateAd.DislikeAdListener listener) {
        callback.feedAdView.setDislikeListener(listener);
    }

    @Override
    public void destroy() {
        callback.feedAdView.destroy();
    }

    @Override
    public void startRender() {
        try {
            if (callback.feedAdView.getHandler() != null) {
                callback.feedAdView.getHandler().post(() -> {
                    if (callback.feedAdView.getAd() != null) {
                        callback.feedAdView.renderAd();
                    } else {
                        callback.feedAdView.notifyRenderFail("广告内容为空，无法渲染");
                    }
                });
            } else {
                callback.feedAdView.notifyRenderFail("Handler获取失败,无法渲染广告");
            }
        } catch (Throwable t) {
            callback.feedAdView.notifyRenderFail("开始渲染出现异常 : " + t);
        }

    }

    @Override
    public void biddingSuccess(long price) {
        callback.feedAdView.reportBidSuccess(callback.feedAdView.getContext(),
                callback.feedAdView.getChannelTracker(), "信息流->");
        if (callback.feedAdView.getAd() != null) {
            AdTrackingReporter.reportBidWin(callback.feedAdView.getAd().getWinNoticeUrlList(),
                    price, callback.feedAdView.getLogTag());
        } else {
            Logger2.logError(callback.feedAdView.getLogTag() + "DMAdData对象为空,竞价成功无法上报");
        }

    }

    @Override
    public void biddingFailed(long price, DMAdBiddingCode dmAdBiddingCode) {
        callback.feedAdView.reportBidFailed(callback.feedAdView.getContext(),
                callback.feedAdView.getChannelTracker(), "信息流->");
        if (callback.feedAdView.getAd() != null) {
            AdTrackingReporter.reportBidding(callback.feedAdView.getAd().getLnurl(), price,
                    dmAdBiddingCode, callback.feedAdView.getLogTag());

        } else {
            Logger2.logError(callback.feedAdView.getLogTag() + "DMAdData对象为空,竞价失败无法上报");
        }
    }

    @Override
    public void biddingFailedPrivate(List<UnionTracker.UnionDspTracker> trackers,
                                     ChannelAdTracker channelTracker, long price, DMAdBiddingCode dmAdBiddingCode) {
        if (trackers != null) {
            trackers.add(OpenUtils.createChannelTracker(channelTracker, "聚合SDK->" + callback.feedAdView.getLogTag() + "组装竞价失败Tracker->"));
        }

        if (callback.feedAdView.getAd() != null) {
            AdTrackingReporter.reportBidding(callback.feedAdView.getAd().getLnurl(), price,
                    dmAdBiddingCode, callback.feedAdView.getLogTag());

        } else {
            Logger2.logError(callback.feedAdView.getLogTag() + "DMAdData对象为空,竞价失败无法上报");
        }
    }


}
