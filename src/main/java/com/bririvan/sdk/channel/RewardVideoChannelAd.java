/*
 * Wraps a Baidu reward video ad as a bidding channel. loadAd builds the template and the SDK ad
 * with its listener, applies user settings and starts the load. Once the video has downloaded, the
 * listener prices the ad as a bid, then reports load success, marks the template ready and reports
 * render success, in that order. Request errors reach the load listener as load failures, while
 * download failures go through fail as render failures. The template reports bidding results,
 * stores the reward listener and shows the video on the UI thread, signalling onVideoError
 * whenever it cannot show.
 */
package com.bririvan.sdk.channel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bririvan.sdk.common.bean.TemplateAd;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.code.ErrorResult;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.UnionTracker;
import com.bririvan.sdk.click.AdLog;
import com.bririvan.sdk.platform.base.ChannelBaseAd;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdLoadListener;
import com.bririvan.sdk.platform.utils.OpenUtils;

import java.util.List;

/**
 * <pre>
 * 功能描述:百度激励视频
 * </pre>
 */
public class RewardVideoChannelAd extends ChannelBaseAd {
    private RewardVideoAd rewardVideoAd;
    private ChannelAdLoadListener loadListener;
    private TemplateAd templateAd;
    /**
     * Assigned only through setRewardAdListener; until then, playback, show, click, reward and
     * close events are dropped.
     */
    private DMTemplateAd.RewardAdListener rewardListener;

    /**
     * The final tracker is captured by both the template and the callbacks. If tracker is null,
     * getChannelCodeId throws, and the catch reports that as a load failure.
     */
    public void loadAd(final Context context, final ChannelAdTracker tracker, DMAdConfig config, ChannelAdLoadListener listener) {
        try {
            loadListener = listener;
            templateAd = new RewardVideoTemplate(context, tracker);
            rewardVideoAd = new RewardVideoAd(context, tracker.getChannelCodeId(), new RewardVideoAd.RewardVideoAdListener() {

                @Override
                public void onVideoDownloadSuccess() {
                    // Pricing happens here, after the download; onAdLoaded does nothing.
                    try {
                        if (loadListener == null) {
                            return;
                        }
                        if (rewardVideoAd == null || templateAd == null) {
                            // Calls this listener's own onAdFailed, so these cases are reported as
                            // load failures, not render failures.
                            onAdFailed("广告获取失败");
                            return;
                        }
                        String ecpm = rewardVideoAd.getECPMLevel();
                        if (TextUtils.isEmpty(ecpm)) {
                            onAdFailed("广告报价获取失败");
                            return;
                        }
                        // Non-numeric text throws here and ends up in the catch below as a load
                        // failure.
                        long price = Long.valueOf(ecpm);
                        // Zero or negative prices are refused, for example "0"; "120" goes on with
                        // price 120.
                        if (price < 1) {
                            onAdFailed("原价低于1分钱,不参与竞价,广告请求失败, ecpm = " + price);
                            return;
                        }
                        long bidPrice = getPrice(price, tracker != null ? tracker.getProfitMargin() : 0);
                        if (tracker != null) {
                            tracker.setPrice(price);
                            tracker.setBidPrice(bidPrice);
                            tracker.setBidTs(getTime());
                        }
                        AdLog.logDebug("激励视频原价 = " + price + " 分,现价 = " + bidPrice + " 分");
                        templateAd.setBidPrice(bidPrice);
                        // Load success is reported with the bid price already set; only after that
                        // is the template marked ready and render success reported under the
                        // channel label.
                        loadListener.onLoadSuccess(templateAd, tracker);
                        templateAd.setReady(true);
                        loadListener.onRenderSuccess(templateAd, "百度");
                    } catch (Throwable e) {
                        onAdFailed("请求处理异常: " + e);
                    }
                }

                @Override
                public void playCompletion() {
                    if (rewardListener != null) {
                        rewardListener.onVideoComplete();
                    }
                }

                @Override
                public void onVideoDownloadFailed() {
                    // Goes through fail, so a download failure reaches the listener as a render
                    // failure.
                    fail("激励视频渲染失败");
                }

                @Override
                public void onAdShow() {
                    if (rewardListener != null) {
                        rewardListener.onAdShow();
                    }
                    platformAdShowReport(context, tracker, "百度->激励视频->曝光事件->");
                }

                @Override
                public void onAdClick() {
                    if (rewardListener != null) {
                        rewardListener.onAdClick();
                    }
                    platformAdClickReport(context, tracker, "百度->激励视频->点击事件->");
                }

                public void onRewardVerify(boolean b) {
                    if (rewardListener != null) {
                        // Forwards the SDK's verification flag, with null as the extra data.
                        rewardListener.onRewardArrived(b, null);
                    }
                }

                @Override
                public void onAdClose(float v) {
                    AdLog.logInfo("激励视频广告被关闭,播放进度: " + v);
                    if (rewardListener != null) {
                        rewardListener.onAdClose();
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    // Only the log turns a null message into empty text; the listener receives s
                    // as given.
                    AdLog.logError("激励视频广告请求失败: " + (TextUtils.isEmpty(s) ? "" : s));
                    if (loadListener != null) {
                        loadListener.onLoadFail(tracker, s);
                    }
                }

                @Override
                public void onAdSkip(float v) {
                    AdLog.logInfo("激励视频广告点击跳过,播放进度: " + v);
                }

                @Override
                public void onAdLoaded() {

                }
            });
            // Turns off the SDK's dialog on skip.
            rewardVideoAd.setShowDialogOnSkip(false);
            // User id and extra info are set only when config is given; a null config loads
            // without them.
            if (config != null) {
                rewardVideoAd.setUserId(config.getUserId());
                rewardVideoAd.setExtraInfo(config.getExtra());
            }
            rewardVideoAd.load();
        } catch (Exception e) {
            if (listener != null) {
                listener.onLoadFail(tracker, "激励视频广告请求异常: " + e);
            }
        }
    }

    /**
     * Logs the message and reports it as a render failure with a generic error result.
     */
    private void fail(String e) {
        AdLog.logError(e);
        if (loadListener != null) {
            loadListener.onRenderFail(ErrorResult.failed(), e);
        }
    }

    /**
     * 百度激励模版
     */
    private class RewardVideoTemplate extends TemplateAd {
        private final Context context;
        /**
         * This template's own copy of the load tracker, used for its bidding reports.
         */
        private final ChannelAdTracker tracker;

        public RewardVideoTemplate(Context context, ChannelAdTracker tracker) {
            this.context = context;
            this.tracker = tracker;
        }

        @Override
        public void biddingSuccess(long bidPrice) {
            platformAdBiddingSuccessReport(context, tracker, "百度->激励视频->应用层竞价成功->");
        }

        @Override
        public void biddingFailed(long bidPrice, DMAdBiddingCode reason) {
            platformAdBiddingFailedReport(context, tracker, "百度->激励视频->应用层竞价失败->");
        }

        @Override
        public void biddingFailedPrivate(List<UnionTracker.UnionDspTracker> trackers, ChannelAdTracker adTracker, long bidPrice, DMAdBiddingCode reason) {
            if (trackers != null) {
                trackers.add(OpenUtils.createChannelTracker(adTracker, "聚合SDK->百度->激励视频->组装竞价失败Tracker->"));
            }
        }

        @Override
        public void setRewardAdListener(DMTemplateAd.RewardAdListener listener) {
            rewardListener = listener;
        }

        @Override
        public void showRewardVideoAd(final Activity activity) {
            try {
                // Shows only when the activity passes checkActivity and the SDK ad exists and is
                // ready; every other path, including exceptions, ends in onVideoError.
                if (OpenUtils.checkActivity(activity) && rewardVideoAd != null && rewardVideoAd.isReady()) {
                    activity.runOnUiThread(() -> showVideo());
                } else {
                    AdLog.logError("激励视频广告展示失败,对象为空");
                    if (rewardListener != null) {
                        rewardListener.onVideoError();
                    }
                }
            } catch (Throwable e) {
                AdLog.logError("激励视频->广告显示异常 : " + e);
                if (rewardListener != null) {
                    rewardListener.onVideoError();
                }
            }
        }

        /**
         * Runs on the UI thread, and failures in the SDK show call are reported to the reward
         * listener as video errors.
         */
        private void showVideo() {
            try {
                rewardVideoAd.show();
            } catch (Throwable throwable) {
                AdLog.logError("激励视频曝光异常: " + throwable);
                if (rewardListener != null) {
                    rewardListener.onVideoError();
                }
            }
        }
    }
}
