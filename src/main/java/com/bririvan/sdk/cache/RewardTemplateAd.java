/*
 * Wraps one bid ad as the TemplateAd the host sees. Its only state is the ad, its index and the
 * BidCallback that leads back to the shared loader. Bidding outcomes are reported through the
 * loader and also to the notice URLs the ad carries. Showing reads the video file or URL that the
 * loader filled in while rendering, then launches RewardVideoPlayActivity with the loader's state.
 * Failures while showing reach the reward listener stored on the loader as onVideoError, so that
 * listener must be set first for those errors to be heard.
 */
package com.bririvan.sdk.cache;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.bririvan.sdk.ads.ui.RewardVideoPlayActivity;
import com.bririvan.sdk.click.AdLog;
import com.bririvan.sdk.common.bean.TemplateAd;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.common.proto.UnionTracker;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.report.AdTrackingReporter;
import com.bririvan.sdk.util.DeviceUtils2;
import com.bririvan.sdk.util.Logger2;

import java.util.List;

import ComposeNodeHelpers.ComposeNodeHelper;

public class RewardTemplateAd extends TemplateAd {

    private final BidCallback bidCallback;
    private final DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad;
    private final int index;

    public RewardTemplateAd(BidCallback callback, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, int index) {
        this.bidCallback = callback;
        this.ad = ad;
        this.index = index;

    }

    @Override
    public void biddingFailed(long price, DMAdBiddingCode biddingCode) {
        //客户端竞价失败
        RewardVideoAdLoader loader = bidCallback.loader;
        // The loss is reported through the loader with the loader's own tracker, and then to the
        // URL the ad carries in lnurl, together with the price and code the caller passed.
        loader.reportBidFailed(RewardVideoAdLoader.getContext(loader), RewardVideoAdLoader.getAdTracker(loader), "激励视频->");

        //开始上报
        if (ad != null) {
            AdTrackingReporter.reportBidding(ad.getLnurl(), price, biddingCode, "多盟->激励视频->");
        } else {
            Logger2.logError("多盟->激励视频->DMAdData对象为空,竞价失败无法上报");
        }
    }

    @Override
    public void biddingFailedPrivate(List<UnionTracker.UnionDspTracker> trackers, ChannelAdTracker adTracker, long price, DMAdBiddingCode biddingCode) {
        //客户端竞价失败,把由adTracker生成的追踪对象加入列表
        if (trackers != null) {
            // Unlike biddingFailed, this variant does not report through the loader. It appends a
            // tracker built from the given adTracker to the caller's list, and skips that step
            // when the list is null.
            trackers.add(OpenUtils.createChannelTracker(adTracker, "聚合SDK->多盟->激励视频->组装竞价失败Tracker->"));
        }

        //开始上报
        if (ad != null) {
            AdTrackingReporter.reportBidding(ad.getLnurl(), price, biddingCode, "多盟->激励视频->");
        } else {
            Logger2.logError("多盟->激励视频->DMAdData对象为空,竞价失败无法上报");
        }
    }

    @Override
    public void biddingSuccess(long price) {

        //竞价成功
        RewardVideoAdLoader loader = bidCallback.loader;
        // The win is reported through the loader first, then to the ad's win-notice URL list with
        // the price the host supplied.
        loader.reportBidSuccess(RewardVideoAdLoader.getContext(loader), RewardVideoAdLoader.getAdTracker(loader), "激励视频->");

        //开始上报
        if (ad != null) {
            AdTrackingReporter.reportBidWin(ad.getWinNoticeUrlList(), price, "多盟->激励视频->");
        } else {
            Logger2.logError("多盟->激励视频->DMAdData对象为空,竞价成功上报失败");
        }
    }

    @Override
    public void destroy() {
        // The ad holds nothing to free. It nulls the shared loader's response id, config,
        // listeners and video file and resets its bid time, so any other ad using the same loader
        // is affected too.
        bidCallback.loader.releaseResources();
    }

    @Override
    public void setRewardAdListener(DMTemplateAd.RewardAdListener adListener) {
        RewardVideoAdLoader loader = bidCallback.loader;
        // The listener is stored on the loader, where the play page and every error path in this
        // class read it.
        RewardVideoAdLoader.setRewardListener(loader,adListener);
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        try {
            AdLog.logDebug("多盟->激励视频->广告准备播放");
            if(ad != null){

                RewardVideoAdLoader loader = bidCallback.loader;
                // Playback needs either a cached file or a streamable URL, and the loader's render
                // step sets both. If show is called before rendering has set either one, the
                // reward listener gets onVideoError and nothing is launched.
                if (RewardVideoAdLoader.getVideoFile(loader) == null && TextUtils.isEmpty(RewardVideoAdLoader.getVideoUrl(loader))) {
                    AdLog.logError("多盟->激励视频->视频本地文件和链接都为空,播放失败");

                    if (RewardVideoAdLoader.getRewardListener(loader) != null) {
                        RewardVideoAdLoader.getRewardListener(loader).onVideoError();
                    }
                    return;
                }

                if (activity != null) {
                    // The launch is posted to the given activity's UI thread, so the page is
                    // started there whichever thread calls show.
                    activity.runOnUiThread(() -> launchVideoPage(ad, index, activity));
                } else {
                    AdLog.logError("多盟->激励视频->传入的Activity为空,视频播放失败");
                    RewardVideoAdLoader loaderInner = bidCallback.loader;
                    if (RewardVideoAdLoader.getRewardListener(loaderInner) != null) {
                        RewardVideoAdLoader.getRewardListener(loaderInner).onVideoError();
                    }
                }
            } else {
                AdLog.logError("多盟->激励视频->广告数据为空,视频播放失败");

                RewardVideoAdLoader loader = bidCallback.loader;
                if (RewardVideoAdLoader.getRewardListener(loader) != null) {
                    RewardVideoAdLoader.getRewardListener(loader).onVideoError();
                }
            }
        } catch (Throwable e) {
            // Exceptions caught here are only logged. Unlike the explicit checks above, this path
            // sends no onVideoError.
            AdLog.logError("多盟->激励视频->广告显示出现异常 : " + e);
        }
    }

    /**
     * Passes the loader's current config, URL, file, tracker, bid time, response id and reward
     * listener to RewardVideoPlayActivity through prepareArguments before starting it. The Intent
     * itself carries no extras.
     */
    private void launchVideoPage(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, int index, Activity activity) {
        try {
            RewardVideoPlayActivity.prepareArguments(RewardVideoAdLoader.getAdConfig(bidCallback.loader), ad, index,
                    RewardVideoAdLoader.getVideoUrl(bidCallback.loader), RewardVideoAdLoader.getVideoFile(bidCallback.loader),
                    RewardVideoAdLoader.getAdTracker(bidCallback.loader), RewardVideoAdLoader.getBidTimestamp(bidCallback.loader), RewardVideoAdLoader.getResponseId(bidCallback.loader),
                    RewardVideoAdLoader.getRewardListener(bidCallback.loader));
            Intent intent = new Intent(activity, RewardVideoPlayActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 播放激励视频广告
            activity.startActivity(intent);
            DeviceUtils2.applyFadeTransition(activity);
        } catch (Throwable e) {
            // Any exception from preparing or starting the page is logged and sent to the reward
            // listener as onVideoError.
            ComposeNodeHelper.logException("多盟->激励视频->跳转激励视频页面出现异常: ", e);
            RewardVideoAdLoader loader = bidCallback.loader;
            if (RewardVideoAdLoader.getRewardListener(loader) != null) {
                RewardVideoAdLoader.getRewardListener(loader).onVideoError();
            }
        }
    }
}
