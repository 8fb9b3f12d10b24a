/*
 * Wraps a channel SDK RewardVideoAD so the aggregation layer can load, price, bid on and show a
 * reward video through a TemplateAd. loadAd stores the load listener and tracker, creates a
 * RewardTemplateAd that points back to this adapter, builds the SDK ad with a callback object and
 * starts loading. The SDK callbacks read those same public fields. When the video is cached, the
 * ECPM is priced and stored on the tracker and template, then load success is reported, followed
 * by render success or failure. The app registers rewardListener through the template before
 * calling showRewardVideoAd, and playback callbacks reach the app only while that listener is set.
 */
package com.bririvan.sdk.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.common.bean.TemplateAd;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.code.ErrorResult;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.UnionTracker;
import com.bririvan.sdk.util.Logger2;
import com.bririvan.sdk.platform.base.ChannelBaseAd;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdLoadListener;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.util.DeviceUtils2;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Map;

/**
 * 渠道广点通激励视频广告类,继承ChannelBaseAd
 */
public class RewardVideoAdapter extends ChannelBaseAd{

    /**
     * Bid record for the current load: set in loadAd, filled with price, bid price and bid time in
     * onVideoCached, and passed to the show, click and bidding reports; the template's destroy
     * sets it to null.
     */
    public ChannelAdTracker tracker;
    /**
     * Created in loadAd and handed to the load listener as the ad object; it holds a reference
     * back to this adapter to reach the SDK ad and the listeners.
     */
    public TemplateAd templateAd;
    /**
     * Receives load and render outcomes; every use checks it for null first, so with no listener
     * the results are dropped without an exception.
     */
    public ChannelAdLoadListener loadListener;
    /**
     * Assigned from the constructor result before loadAD is called, so callbacks fired by loading
     * can read it.
     */
    public RewardVideoAD rewardVideoAd;
    /**
     * Set only through RewardTemplateAd.setRewardAdListener; each SDK callback skips the app
     * notification while it is null.
     */
    public DMTemplateAd.RewardAdListener rewardListener;

    /**
     * 内部渠道的渲染实现
     */
    private static class RewardTemplateAd extends TemplateAd {

        /**
         * The nested class is static, so all shared state is read and written on this explicit
         * adapter reference rather than on the template.
         */
        private final RewardVideoAdapter rewardVideoAdapter;
        /**
         * Context from loadAd, used only for the two bidding reports.
         */
        private final Context context;

        public RewardTemplateAd(RewardVideoAdapter rewardVideoAdapter, Context context) {
            this.rewardVideoAdapter = rewardVideoAdapter;
            this.context = context;
        }

        @Override
        public void setRewardAdListener(DMTemplateAd.RewardAdListener listener) {
            // Stored on the adapter because the SDK callback object built in loadAd reads the
            // adapter's field, not the template.
            rewardVideoAdapter.rewardListener = listener;
        }

        @Override
        public void showRewardVideoAd(final Activity activity) {
            try {
                // Showing needs an activity that passes OpenUtils.checkActivity and an SDK ad that
                // exists, is still valid and has not been shown; for example, a second call after
                // a show fails the hasShown check and goes to onVideoError.
                if (OpenUtils.checkActivity(activity) && rewardVideoAdapter.rewardVideoAd != null && rewardVideoAdapter.rewardVideoAd.isValid() && !rewardVideoAdapter.rewardVideoAd.hasShown()) {
                    // The SDK show call is moved onto the activity's UI thread; errors there
                    // happen after this try block has returned, so showAd catches them itself.
                    activity.runOnUiThread(() -> showAd(activity));
                } else {
                    Logger2.logError("激励视频广告显示失败");
                    if (rewardVideoAdapter.rewardListener != null) {
                        rewardVideoAdapter.rewardListener.onVideoError();
                    }
                }
            } catch (Throwable e) {
                // An exception during the checks gives the app the same onVideoError signal as a
                // failed check.
                Logger2.logError("激励视频显示异常: " + e);
                if (rewardVideoAdapter.rewardListener != null) {
                    rewardVideoAdapter.rewardListener.onVideoError();
                }
            }
        }

        @Override
        public void destroy() {
            // Only the tracker reference is released; the SDK ad and listeners stay referenced by
            // the adapter.
            if (rewardVideoAdapter.tracker != null) {
                rewardVideoAdapter.tracker = null;
            }
        }

        @Override
        public void biddingSuccess(long bidPrice) {
            // bidPrice is not passed on; the report uses the tracker, which already holds the
            // prices set in onVideoCached.
            platformAdBiddingSuccessReport(context, rewardVideoAdapter.tracker, "GDT->激励视频->应用层竞价成功->");
        }

        @Override
        public void biddingFailed(long winPrice, DMAdBiddingCode reason) {
            // winPrice and reason are not forwarded; only the tracker and the tag reach the
            // report.
            platformAdBiddingFailedReport(context, rewardVideoAdapter.tracker, "GDT->激励视频->应用层竞价失败->");
        }

        @Override
        public void biddingFailedPrivate(List<UnionTracker.UnionDspTracker> unionDspTrackers, ChannelAdTracker channelTracker, long winPrice, DMAdBiddingCode reason) {
            // Adds one tracker built from the given channelTracker to the caller's list, not the
            // adapter's own tracker; a null list is skipped.
            if (unionDspTrackers != null) {
                unionDspTrackers.add(OpenUtils.createChannelTracker(channelTracker, "聚合SDK->GDT->激励视频->组装竞价失败Tracker->"));
            }
        }

        private void showAd(Activity activity) {
            try {
                // Runs on the UI thread from showRewardVideoAd, so any exception is handled here
                // with the same onVideoError signal.
                rewardVideoAdapter.rewardVideoAd.showAD(activity);
            } catch (Throwable e) {
                Logger2.logError("激励视频曝光异常: " + e);
                if (rewardVideoAdapter.rewardListener != null) {
                    rewardVideoAdapter.rewardListener.onVideoError();
                }
            }
        }
    }


    /**
     * Starts one load. The listener, tracker and template are stored before the SDK ad is built
     * because its callbacks read them. If construction, options or loadAD throw, onLoadFail is
     * sent with the channelAdTracker argument.
     */
    public void loadAd(final Context context, ChannelAdTracker channelAdTracker, DMAdConfig adConfig, final ChannelAdLoadListener adLoadListener) {
        try {
            loadListener = adLoadListener;
            tracker = channelAdTracker;
            templateAd = new RewardTemplateAd(this, context);
            // The tracker's channel code id selects the placement. The listener is an anonymous
            // inner class, so it reads the adapter's fields at the time each callback fires.
            rewardVideoAd = new RewardVideoAD(context, channelAdTracker.getChannelCodeId(), new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    // 广告加载成功,但还不能进行展示,只有收到onVideoCached()才可以展示
                }

                @Override
                public void onVideoCached() {
                    // Load success is reported only here, once the video is cached; onADLoad
                    // deliberately does nothing.
                    try {
                        if (loadListener != null) {
                            if (rewardVideoAd != null && templateAd != null) {
                                int price = rewardVideoAd.getECPM();
                                // An ECPM below 1 fen, for example 0, fails the load so the ad
                                // never enters bidding; a value of 1 or more continues to pricing.
                                if (price < 1) {
                                    String msg = "激励视频广告原价低于1分钱,不参与竞价,广告请求失败, ecpm = " + price;
                                    notifyLoadFailed(msg);
                                    return;
                                }
                                //联盟流量价格 ,单位 分
                                int revenueRate = tracker != null ? tracker.getProfitMargin() : 0;
                                // The bid price comes from ChannelBaseAd.getPrice applied to the
                                // raw ECPM and the margin; the same value is written to the
                                // tracker and to the template.
                                long saleNewPrice = getPrice(price, revenueRate);
                                if (tracker != null) {
                                    //当前渠道 原价
                                    tracker.setPrice(price);
                                    //当前渠道 加价后的
                                    tracker.setBidPrice(saleNewPrice);
                                    //当前渠道 出价时间
                                    tracker.setBidTs(getTime());
                                }
                                Logger2.logInfo("激励视频原价 = " + price + " 分,现价 = " + saleNewPrice + " 分");
                                //竞价使用
                                templateAd.setBidPrice(saleNewPrice);
                                // onLoadSuccess is sent before the validity check, so one ad can
                                // get onLoadSuccess followed by onRenderFail.
                                loadListener.onLoadSuccess(templateAd, tracker);
                                //判断是否已经缓存成功
                                if (rewardVideoAd.isValid()) {
                                    Logger2.logInfo("激励视频资源缓存成功");
                                    // The template is marked ready before onRenderSuccess, so the
                                    // receiver already sees a ready ad.
                                    templateAd.setReady(true);
                                    //已经缓存完毕,直接就通知广告可以展示
                                    loadListener.onRenderSuccess(templateAd, "广点通");
                                } else {
                                    //渲染失败
                                    notifyRenderFailed("渠道返回的激励视频广告为空,无法渲染");
                                }
                            } else {
                                notifyLoadFailed("渠道返回的激励视频广告为空");
                            }
                        }
                    } catch (Throwable e) {
                        // An exception in pricing or in a listener call is reported as a load
                        // failure, even if onLoadSuccess has already run.
                        notifyLoadFailed("请求处理异常: " + e);
                    }
                }

                @Override
                public void onADShow() {

                }

                @Override
                public void onADExpose() {
                    // Exposure, not onADShow, is what drives the app's onAdShow and the show
                    // report; the report uses the application context.
                    Logger2.logInfo("激励视频曝光");
                    if (rewardListener != null) {
                        rewardListener.onAdShow();
                    }
                    platformAdShowReport(context.getApplicationContext(), tracker, "GDT->激励视频->曝光事件->");
                }

                @Override
                public void onReward(Map<String, Object> map) {
                    Logger2.logInfo("激励视频广告激励发放");
                    if (rewardListener != null) {
                        // The reward is always reported as granted; the SDK's map is converted to
                        // a Bundle for the app.
                        rewardListener.onRewardArrived(true, DeviceUtils2.mapToBundle(map));
                    }
                }

                @Override
                public void onADClick() {
                    if (rewardListener != null) {
                        rewardListener.onAdClick();
                    }
                    // The click report also uses the application context rather than the loadAd
                    // context.
                    platformAdClickReport(context.getApplicationContext(), tracker, "GDT->激励视频->点击事件->");
                }

                @Override
                public void onVideoComplete() {
                    Logger2.logInfo("激励视频播放完成");
                    if (rewardListener != null) {
                        rewardListener.onVideoComplete();
                    }
                }

                @Override
                public void onADClose() {
                    Logger2.logInfo("激励视频页面关闭");
                    if (rewardListener != null) {
                        rewardListener.onAdClose();
                    }
                }

                @Override
                public void onError(AdError adError) {
                    // The SDK's error is passed to onLoadFail with the adapter's current tracker
                    // whenever it arrives.
                    String msg = adError != null ? adError.getErrorMsg() : "";
                    String errorMsg = "激励视频广告请求失败: " + msg;
                    Logger2.logError(errorMsg);
                    if (loadListener != null) {
                        loadListener.onLoadFail(tracker, msg);
                    }
                }
            });
            if (adConfig != null) {
                String userId = adConfig.getUserId();
                String extra = adConfig.getExtra();
                // Verification options are attached only when a user id or extra data is present;
                // each non-empty value is set on its own, so either can be sent without the other.
                if (!TextUtils.isEmpty(userId) || !TextUtils.isEmpty(extra)) {
                    ServerSideVerificationOptions.Builder builder = new ServerSideVerificationOptions.Builder();
                    if (!TextUtils.isEmpty(userId)) {
                        builder.setUserId(userId);
                    }
                    if (!TextUtils.isEmpty(extra)) {
                        builder.setCustomData(extra);
                    }

                    rewardVideoAd.setServerSideVerificationOptions(builder.build());
                }
            }
            //准备请求激励视频广告
            rewardVideoAd.loadAD();
        } catch (Throwable e) {
            // Reported with the argument tracker, because the failure may come before or during
            // the field setup.
            if (adLoadListener != null) {
                adLoadListener.onLoadFail(channelAdTracker, "激励视频广告请求异常: " + e);
            }
        }
    }
    
    /**
     * 请求失败
     */
    private void notifyLoadFailed(String errorMsg) {
        // Logs, then forwards to onLoadFail with the current tracker; nothing else happens when no
        // load listener is set.
        Logger2.logError(errorMsg);
        if (loadListener != null) {
            loadListener.onLoadFail(tracker, errorMsg);
        }
    }
    /**
     * 渲染失败
     */
    private void notifyRenderFailed(String errorMsg) {
        // Render failures carry the generic ErrorResult.failed() rather than a channel error code.
        Logger2.logError(errorMsg);
        if (loadListener != null) {
            loadListener.onRenderFail(ErrorResult.failed(), errorMsg);
        }
    }
}
