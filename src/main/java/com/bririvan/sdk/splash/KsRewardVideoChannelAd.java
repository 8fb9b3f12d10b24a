/*
 * Wraps a KsAdSDK reward video ad in the aggregation layer's TemplateAd so it can be loaded,
 * priced, bid on and shown. loadAd builds a TemplateAd whose bidding, show and listener hooks call
 * back into this object, then sends the request. In onRewardVideoResult the first returned ad is
 * kept, and its eCPM is turned into a bid price and reported as a load success.
 * onRewardVideoAdLoad then reports render success for the ad already kept. The fields ksAd, ecpm,
 * tracker, loadListener and rewardListener are the state shared by these asynchronous callbacks,
 * so showing only works after a result has stored an enabled ad.
 */
package com.bririvan.sdk.splash;

import static com.bririvan.sdk.log2.ChannelLog.logError;
import static com.bririvan.sdk.log2.ChannelLog.logInfo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bririvan.sdk.common.bean.TemplateAd;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.code.ErrorResult;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.UnionTracker;
import com.bririvan.sdk.platform.base.ChannelBaseAd;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdLoadListener;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快手sdk激励视频
 */
public class KsRewardVideoChannelAd extends ChannelBaseAd {

    //模板广告
    public TemplateAd templateAd;
    //加载监听
    public ChannelAdLoadListener loadListener;
    //广告追踪器
    public ChannelAdTracker tracker;
    //快手激励视频广告对象
    public KsRewardVideoAd ksAd;
    //激励奖励
    public DMTemplateAd.RewardAdListener rewardListener;

    /**
     * Original price in fen as reported by getECPM; stays 0 until a result arrives, and
     * reportBidEcpm refuses to report while it is 0 or less.
     */
    public int ecpm = 0;

    /**
     * Stores the listener and tracker before anything else so the catch block and every async
     * callback can reach them; the outcome is reported only through loadListener, as onLoadFail,
     * or onLoadSuccess followed later by onRenderSuccess or onRenderFail.
     */
    public void loadAd(final Context context, final ChannelAdTracker tracker, DMAdConfig config,
                       ChannelAdLoadListener loadListener) {
        // Catches synchronous failures such as a null tracker or a channel code id that
        // Long.valueOf cannot parse, which throws NumberFormatException.
        try {
            //广告监听器赋值
            this.loadListener = loadListener;
            //广告追踪器赋值
            this.tracker = tracker;
            //构建模板广告对象
            this.templateAd = new TemplateAd() {

                //广告竞价成功
                @Override
                public void biddingSuccess(long biddingPrice) {
                    //上报快手自身竞价成功
                    reportBidEcpm();
                    //上报平台竞价成功
                    platformAdBiddingSuccessReport(context, getTracker(), "快手->激励视频->应用层竞价成功->");
                }

                //广告竞价失败
                @Override
                public void biddingFailed(long mostPrice, DMAdBiddingCode losReason) {
                    //上报快手自身竞价失败
                    reportBidFailed(mostPrice);
                    //上报平台竞价失败
                    platformAdBiddingFailedReport(context, getTracker(), "快手->激励视频->应用层竞价失败->");
                }

                // Reports the loss to the Ks SDK, but instead of the platform failure report it
                // appends a built channel tracker to the caller's list; with a null list only the
                // Ks report happens.
                @Override
                public void biddingFailedPrivate(List<UnionTracker.UnionDspTracker> list, ChannelAdTracker tracker,
                                                 long mostPrice, DMAdBiddingCode losReason) {
                    //上报快手自身竞价失败
                    reportBidFailed(mostPrice);
                    if (list != null) {
                        list.add(OpenUtils.createChannelTracker(tracker, "聚合SDK->快手->激励视频->组装竞价失败Tracker->"));
                    }
                }

                // Delegates to showVideoOf, which validates the activity and ad before showing.
                @Override
                public void showRewardVideoAd(Activity activity) {
                    showVideoOf(activity);
                }

                // The stored listener is read at each event, so events that arrive while it is
                // null are dropped silently.
                @Override
                public void setRewardAdListener(DMTemplateAd.RewardAdListener rewardAdListener) {
                    //获取回调监听
                    setRewardListener(rewardAdListener);
                }

                // Only clears the tracker; ksAd and the listeners remain, and later reports and
                // loadFail then pass a null tracker.
                @Override
                public void destroy() {
                    if (getTracker() != null) {
                        //销毁渠道追踪器
                        setTracker(null);
                    }
                }
            };
            // A null load manager means the request is never sent and loadFail is reported
            // instead.
            if (KsAdSDK.getLoadManager() != null) {
                //构建场景
                final KsScene.Builder mSceneBui = new KsScene.Builder(Long.valueOf(tracker.getChannelCodeId()));
                // Without a config no reward callback extra data is attached at all.
                if (config != null) {
                    //构建配置
                    final String userId = config.getUserId();
                    final String extra = config.getExtra();
                    //回调对象
                    final Map<String, String> map = new HashMap<>();
                    // Null or empty values are skipped, so the map may end up empty and is still
                    // attached.
                    if (!TextUtils.isEmpty(userId)) {
                        map.put("thirdUserId", userId);
                    }
                    if (!TextUtils.isEmpty(extra)) {
                        map.put("extraData", extra);
                    }
                    mSceneBui.rewardCallbackExtraData(map);
                }
                final KsScene mScene = mSceneBui.build();
                // The code relies on onRewardVideoResult storing ksAd before onRewardVideoAdLoad
                // runs; otherwise the load step reports a render failure.
                KsAdSDK.getLoadManager().loadRewardVideoAd(mScene, new KsLoadManager.RewardVideoAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        // The numeric error code is only logged; the listener receives the message
                        // alone.
                        logError("激励视频广告请求失败, code= " + i + " ,msg= " + s);
                        if (getLoadListener() != null) {
                            getLoadListener().onLoadFail(getTracker(), s);
                        }
                    }

                    @Override
                    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                        if (getLoadListener() != null) {
                            // Checks the ad stored by the result callback, not the list passed
                            // here, and requires isAdEnable so an expired ad is not reported as
                            // ready.
                            if (getTemplateAd() != null && getKsAd() != null && getKsAd().isAdEnable()) {
                                //日志打印
                                logInfo("激励视频资源下载完成");
                                //模板广告设置已渲染
                                getTemplateAd().setReady(true);
                                //回调渲染成功
                                getLoadListener().onRenderSuccess(getTemplateAd(), "快手");
                            } else {
                                // Render failures use a generic ErrorResult and carry no tracker.
                                renderFail("渠道返回的激励视频广告为空,无法渲染");
                            }
                        }
                    }

                    @Override
                    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                        try {
                            //对象处理
                            if (getLoadListener() != null) {
                                // Only the first ad is used; any others in the list are ignored.
                                if (list != null && list.size() > 0) {
                                    //赋值对象
                                    setKsAd(list.get(0));
                                    if (getKsAd() != null) {
                                        if (getTemplateAd() != null) {
                                            //赋值原价
                                            setEcpm(getKsAd().getECPM());
                                            //原价处理
                                            if (getEcpm() < 1) {
                                                // Clearing ksAd makes later show and bid reports
                                                // find no ad; for example getECPM returning 0 fails
                                                // here with ecpm = 0.
                                                setKsAd(null);
                                                loadFail("激励视频广告原价低于1分钱,不参与竞价,广告请求失败, ecpm = " + getEcpm());
                                            } else {
                                                //获取利润率
                                                int mProfitMargin = getTracker() != null ? getTracker().getProfitMargin() : 0;
                                                //计算真实现价格
                                                long bidPrice = getPrice(getEcpm(), mProfitMargin);
                                                //赋值价格
                                                if (getTracker() != null) {
                                                    // The tracker keeps both the raw eCPM and the bid
                                                    // price from getPrice; the margin is 0 when there is
                                                    // no tracker.
                                                    getTracker().setPrice(getEcpm());
                                                    getTracker().setBidPrice(bidPrice);
                                                    //赋值竞价时间戳
                                                    getTracker().setBidTs(currentTime());
                                                }
                                                // Both values are in fen, matching the unit of
                                                // getECPM.
                                                logInfo("激励视频原价 = " + getEcpm() + " 分,现价 = " + bidPrice + " 分");
                                                //模板广告计算竞价
                                                getTemplateAd().setBidPrice(bidPrice);
                                                //回调加载成功
                                                getLoadListener().onLoadSuccess(getTemplateAd(), getTracker());
                                            }
                                        } else {
                                            // Reached when the template ad is missing even though
                                            // the channel returned an ad.
                                            loadFail("渠道返回的激励视频广告为空");
                                        }
                                    } else {
                                        // Reached when the first list element is null.
                                        loadFail("渠道返回的激励视频广告为空");
                                    }
                                } else {
                                    // Covers both a null list and an empty one.
                                    loadFail("渠道无激励视频广告返回");
                                }
                            }
                        } catch (Throwable e) {
                            // Turns exceptions thrown inside this callback, including ones from
                            // listener calls, into a load failure.
                            loadFail("请求处理异常: " + e);
                        }
                    }
                });
            } else {
                // Reported through loadFail so it uses the tracker field set above.
                loadFail("激励视频广告控制器为空");
            }
        } catch (Throwable e) {
            // Uses the parameters directly because the failure may occur before any field is
            // assigned.
            if (loadListener != null) {
                loadListener.onLoadFail(tracker, "激励视频请求异常: " + e);
            }
        }
    }

    //展示激励视频
    public final void showVideoOf(final Activity activity) {
        try {
            // Requires an activity that passes OpenUtils.checkActivity and a stored ad that is
            // still enabled; otherwise the reward listener gets onVideoError.
            if (OpenUtils.checkActivity(activity) && ksAd != null && ksAd.isAdEnable()) {
                // Showing is posted to the UI thread, so errors thrown there are handled by
                // showRewardVideo's own catch and not by this one.
                activity.runOnUiThread(() -> showRewardVideo(activity));
            } else {
                //日志打印
                logError("激励视频广告展示失败,对象为空");
                if (getRewardListener() != null) {
                    getRewardListener().onVideoError();
                }
            }
        } catch (Throwable e) {
            logError("激励视频->广告显示异常 : " + e);
            if (getRewardListener() != null) {
                getRewardListener().onVideoError();
            }
        }
    }

    //展示视频
    private void showRewardVideo(final Activity activity) {
        // Sets a fresh interaction listener on every show, replacing any earlier one on the same
        // ad.
        try {
            //添加广告生命周期监听器
            ksAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    //回调广告点击
                    if (getRewardListener() != null) {
                        getRewardListener().onAdClick();
                    }
                    //上报点击事件
                    platformAdClickReport(activity.getApplicationContext(), getTracker(), "快手->激励视频->点击事件->");
                }

                @Override
                public void onPageDismiss() {
                    //日志打印
                    logInfo("激励视频页面关闭");
                    //回调广告关闭
                    if (getRewardListener() != null) {
                        getRewardListener().onAdClose();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    //日志打印
                    logInfo("激励视频开始播放");
                    //回调广告展示
                    if (getRewardListener() != null) {
                        getRewardListener().onAdShow();
                    }
                    //上报曝光事件
                    platformAdShowReport(activity.getApplicationContext(), getTracker(), "快手->激励视频->曝光事件->");
                }

                @Override
                public void onVideoPlayEnd() {
                    //日志打印
                    logInfo("激励视频播放完成");
                    //回调视频播放完成
                    if (getRewardListener() != null) {
                        getRewardListener().onVideoComplete();
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    //日志打印
                    logError("激励视频播放出错, code = " + i + " , extra = " + i1);
                    //回调视频播放错误
                    if (getRewardListener() != null) {
                        getRewardListener().onVideoError();
                    }
                }

                @Override
                public void onVideoSkipToEnd(long l) {
                    //日志打印
                    logInfo("激励视频跳过");
                    //回调视频跳过
                    if (getRewardListener() != null) {
                        getRewardListener().onSkipVideo();
                    }
                }

                // Left empty; the reward is signalled only by the overload that takes a map.
                @Override
                public void onRewardVerify() {

                }

                @Override
                public void onRewardVerify(Map<String, Object> map) {
                    //日志打印
                    logInfo("激励视频奖励回调");
                    //回调获取奖励
                    if (getRewardListener() != null) {
                        // Always reports the reward as verified with null extra data; the contents
                        // of the map are not read.
                        getRewardListener().onRewardArrived(true, null);
                    }
                }

                // Staged reward progress is only logged and never forwarded.
                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                    //日志打印
                    logInfo("激励视频分阶段回调奖励,taskType = " + taskType + " , currentTaskStatus = " + currentTaskStatus);
                }

                // Extra rewards are only logged and never forwarded.
                @Override
                public void onExtraRewardVerify(int i) {
                    //日志打印
                    logInfo("额外奖励的回调，在触发激励视频的额外奖励的时候进行通知,extraRewardType = " + i);
                }
            });

            //构建配置
            final KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(!OpenUtils.isVertical(activity))
                    .build();
            // Plays in landscape whenever OpenUtils.isVertical reports the activity is not
            // vertical.
            ksAd.showRewardVideoAd(activity, videoPlayConfig);
        } catch (Throwable e) {
            logError("激励视频->曝光异常 : " + e);
            if (getRewardListener() != null) {
                getRewardListener().onVideoError();
            }
        }
    }

    /**
     * 获取当前时间戳
     */
    private static long currentTime() {
        // Delegates to the base class clock so bid timestamps share its time source.
        return getTime();
    }

    //渲染失败
    public final void renderFail(String msg) {
        // Reports a render failure, distinct from a load failure, and passes no tracker.
        logError(msg);
        if (loadListener != null) {
            loadListener.onRenderFail(ErrorResult.failed(), msg);
        }
    }

    //加载失败
    public final void loadFail(String msg) {
        // Passes the current tracker field, which is null after destroy.
        logError(msg);
        if (loadListener != null) {
            loadListener.onLoadFail(tracker, msg);
        }
    }

    private ChannelAdLoadListener getLoadListener() {
        return loadListener;
    }

    private TemplateAd getTemplateAd() {
        return templateAd;
    }

    private int getEcpm() {
        return ecpm;
    }

    /**
     * Setters here return the value they store; callers in this class ignore it.
     */
    private int setEcpm(int ecpm) {
        this.ecpm = ecpm;
        return ecpm;
    }

    private KsRewardVideoAd getKsAd() {
        return ksAd;
    }

    private ChannelAdTracker getTracker() {
        return tracker;
    }

    private ChannelAdTracker setTracker(ChannelAdTracker tracker) {
        this.tracker = tracker;
        return tracker;
    }

    private DMTemplateAd.RewardAdListener getRewardListener() {
        return rewardListener;
    }

    private DMTemplateAd.RewardAdListener setRewardListener(DMTemplateAd.RewardAdListener rewardListener) {
        this.rewardListener = rewardListener;
        return rewardListener;
    }

    private KsRewardVideoAd setKsAd(KsRewardVideoAd ksAd) {
        this.ksAd = ksAd;
        return ksAd;
    }

    //上报快手竞价失败
    public final void reportBidFailed(long mostPrice) {
        // Needs the ad kept by onRewardVideoResult; before a result or after a sub-1 eCPM clear it
        // only logs.
        try {
            if (ksAd != null) {
                AdExposureFailedReason exposureFailedReason = new AdExposureFailedReason();
                //上报赢得最高价
                exposureFailedReason.setWinEcpm((int) mostPrice);
                //上报竞赢失败
                ksAd.reportAdExposureFailed(2, exposureFailedReason);
            } else {
                logError("激励视频广告竞价失败上报失败,广告对象为空");
            }
        } catch (Throwable e) {
            logError("激励视频->上报竞价失败事件异常 : " + e);
        }
    }

    //上报快手竞价成功
    public final void reportBidEcpm() {
        try {
            // Reports this ad's own eCPM instead of the bidding price handed to biddingSuccess,
            // and skips the report when no eCPM above 0 was recorded.
            if (ksAd != null && ecpm > 0) {
                //快手sdk回传竞赢
                ksAd.setBidEcpm(ecpm, 0L);
            } else {
                logError("激励视频广告竞价成功上报失败,广告对象为空");
            }
        } catch (Throwable e) {
            logError("激励视频->上报竞价成功事件异常 : " + e);
        }
    }
}
