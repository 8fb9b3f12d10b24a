/*
 * Loads a splash ad through KsAdSDK, wraps it in a TemplateAd that the caller drives, and shows it
 * in a caller's container. loadSplashAd builds the template and requests the ad. On success it
 * stores the returned KsSplashScreenAd and its eCPM in fields, prices the ad with the channel
 * profit margin and sends onLoadSuccess. The caller then calls startRender, which needs the stored
 * ad to be enabled, and showSplashAd, which posts addSplashView onto the container. Bidding
 * results go back to the SDK ad through reportBidSuccess or reportExposureFailed. Show, click,
 * skip and end events go to the SplashAdListener and to the platform reports.
 */
package com.bririvan.sdk.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bririvan.sdk.common.bean.TemplateAd;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.code.ErrorResult;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.UnionTracker;
import com.bririvan.sdk.log2.ChannelLog;
import com.bririvan.sdk.platform.base.ChannelBaseAd;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdLoadListener;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.List;

/**
 * 快手开屏广告
 */
 public class SplashChannelAd extends ChannelBaseAd {

    //模板广告-部分接口需自行实现
    public TemplateAd templateAd;

    //目标平台开屏广告对象
    public KsSplashScreenAd splashScreenAd;

    //开屏广告的监听对象
    public DMTemplateAd.SplashAdListener splashAdListener;

    //广告加载监听
    public ChannelAdLoadListener loadListener;

    //用户配置项
    public DMAdConfig adConfig;

    /**
     * Raw eCPM of the loaded ad, in cents per the log text. It stays 0 until a load succeeds, and
     * reportBidSuccess sends nothing while it is 0.
     */
    public int bidEcpm = 0;

    /**
     * Shared by load, bidding and event reports. Once destroy sets it to null, reports and load
     * failures are passed null.
     */
    public ChannelAdTracker channelAdTracker;

    //开始广告加载
    public void loadSplashAd(Context context, ChannelAdTracker channelTracker, DMAdConfig config, ChannelAdLoadListener listener) {
        // Any throw before the request reaches the SDK, such as while building the scene or the
        // template, lands in the outer catch.
        try {
            this.adConfig = config;
            loadListener = listener;
            channelAdTracker = channelTracker;

            //构造模板对象, 封装模板需要的接口和功能
            templateAd = new TemplateAd() {

                /**
                 * 基于底层渠道的竞价事件
                 */
                @Override
                public void biddingSuccess(long price) {
                    //执行底层渠道平台竞价成功动作
                    reportBidSuccess();
                    //应用层广告事件上报
                    platformAdBiddingSuccessReport(context, channelAdTracker, "快手->开屏->应用层竞价成功->");
                }

                /**
                 * 基于底层渠道的竞价事件
                 */
                @Override
                public void biddingFailed(long price, DMAdBiddingCode biddingCode) {
                    //执行底层渠道平台竞价失败动作
                    reportExposureFailed(price);
                    //应用层广告事件上报
                    platformAdBiddingFailedReport(context, channelAdTracker, "快手->开屏->应用层竞价失败->");
                }

                // Unlike biddingFailed, this sends no application-level report. It appends a
                // tracker built from the channelAdTracker parameter, which shadows the field, to
                // the caller's list when the list is non-null.
                @Override
                public void biddingFailedPrivate(List<UnionTracker.UnionDspTracker> unionDspTrackers, ChannelAdTracker channelAdTracker, long price, DMAdBiddingCode biddingCode) {
                    //执行底层渠道平台竞价失败动作
                    reportExposureFailed(price);
                    //原广告数据的 价格上报 上报信息组装
                    if (unionDspTrackers != null) {
                        unionDspTrackers.add(OpenUtils.createChannelTracker(channelAdTracker, "聚合SDK->快手->开屏->组装竞价失败Tracker->"));
                    }
                }

                @Override
                public void startRender() {
                    if (loadListener != null) {
                        // Success needs a stored ad that the SDK still reports as enabled, so
                        // calling this before onLoadSuccess always gives onRenderFail.
                        if (templateAd != null && splashScreenAd != null && splashScreenAd.isAdEnable()) {
                            templateAd.setReady(true);
                            //广告已准备就绪,模板对象调用渲染成功广告展示
                            loadListener.onRenderSuccess(templateAd, "快手");
                        } else {
                            ChannelLog.logError("开屏广告渲染失败,对象为空");
                            loadListener.onRenderFail(ErrorResult.failed(), "开屏广告渲染失败");
                        }
                    }
                }

                @Override
                public void showSplashAd(ViewGroup splashContainer) {
                    // Uses the context captured by loadSplashAd, not one supplied at show time.
                    showSplash(context, splashContainer);
                }

                @Override
                public void setSplashAdListener(DMTemplateAd.SplashAdListener listener) {
                    splashAdListener = listener;
                }

                @Override
                public void destroy() {
                    //释放渠道广告 Tracker 引用
                    if (channelAdTracker != null) {
                        // Only the tracker reference is dropped; the stored ad and both listeners
                        // stay set.
                        channelAdTracker = null;
                    }
                }
            };

            //判断平台广告SDK是否初始化
            if (KsAdSDK.getLoadManager() != null) {

                // The channel code id becomes the numeric position id of the scene.
                KsScene scene = new KsScene.Builder(Long.valueOf(channelTracker.getChannelCodeId())).build();

                //调用请求广告接口(底层渠道平台的代码)
                KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {

                    //广告请求成功
                    @Override
                    public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd splashScreenAd) {

                        try {
                            // With no load listener, the loaded ad is neither stored nor priced.
                            if (loadListener != null) {

                                //目标对象回调类型匹配,接口回调广告加载监听
                                if (splashScreenAd != null && templateAd != null) {

                                    //赋值目标平台广告对象
                                    setKsSplashScreenAd(splashScreenAd);

                                    // The callback parameter shadows the field, so the getter
                                    // reads the value setKsSplashScreenAd just stored. When no
                                    // tracker is present, the margin falls back to 0.
                                    bidEcpm = getSplashScreenAd().getECPM();

                                    //开始进行竞价流程
                                    if (bidEcpm < 1) {
                                        // Example: an eCPM of 0 stops here, so no price is written
                                        // to the tracker and onLoadSuccess is never sent.
                                        notifyLoadFail("开屏广告原价低于1分钱,不参与竞价,广告请求失败, ecpm = "+bidEcpm);
                                        return;
                                    }

                                    //获取渠道设置的利润率
                                    int margin = channelAdTracker != null ? channelAdTracker.getProfitMargin() : 0;

                                    //利润率加价后的 一口价/竞价
                                    long profitPrice = getPrice(bidEcpm, margin);
                                    //修改 channelAdTracker 的竞价价格
                                    if (channelAdTracker != null) {
                                        // The tracker keeps both the raw eCPM and the
                                        // margin-adjusted price, while the template only gets the
                                        // adjusted one.
                                        channelAdTracker.setPrice(bidEcpm);
                                        channelAdTracker.setBidPrice(profitPrice);
                                        channelAdTracker.setBidTs(getTime());
                                    }

                                    ChannelLog.logInfo("开屏广告原价 = " + bidEcpm + " 分,"+"现价 = " + profitPrice + " 分");

                                    //设置模板对象的竞价价格
                                    templateAd.setBidPrice(profitPrice);

                                    //广告请求成功
                                    loadListener.onLoadSuccess(templateAd, channelAdTracker);

                                } else {
                                    notifyLoadFail("开屏广告获取失败");
                                }
                            }
                        } catch (Throwable loadSuccess) {
                            // A throw anywhere in pricing, or inside onLoadSuccess itself, becomes
                            // a load failure.
                            notifyLoadFail("请求处理异常: " + loadSuccess);
                        }
                    }

                    //广告请求失败
                    @Override
                    public void onError(int code, String message) {
                        ChannelLog.logError("开屏广告请求失败, code= " + code + " ,msg= " + message);
                        if (loadListener != null) {
                            // SDK errors bypass notifyLoadFail and pass the SDK message straight
                            // through; the code is only logged.
                            loadListener.onLoadFail(channelAdTracker, message);
                        }
                    }

                    @Override
                    public void onRequestResult(int i) {

                    }
                });

            } else {
                // Without a load manager, no request is made and the failure is reported at once.
                notifyLoadFail("开屏广告控制器为空");
            }

        } catch (Throwable loadFail) {
            // Uses the parameters, not the fields, so the failure still reaches the caller if the
            // throw came before the fields were assigned.
            if (listener != null) {
                listener.onLoadFail(channelTracker, "开屏广告请求异常: " + loadFail);
            }
        }
    }

    /**
     * 对广告View 进行事件监听 并放置到 开屏容器里面
     */
    private void addSplashView(Context context, ViewGroup splashContainer) {
        // Runs from the Runnable posted by showSplash. Both failure paths here, a null view or a
        // throw, end in notifyAdClosed.
        try {
            KsSplashScreenAd.SplashScreenAdInteractionListener splashView = new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                @Override
                public void onAdShowError(int i, String s) {
                    ChannelLog.logError("开屏广告显示错误 : " + s);
                    if (loadListener != null) {
                        // Show errors go to the load listener as a render failure, and no close is
                        // sent to splashAdListener.
                        loadListener.onRenderFail(i, s);
                    }
                }

                /**
                 * 广告展示回调
                 */
                @Override
                public void onAdShowStart() {
                    // Exposure is reported to the platform even when no SplashAdListener is set.
                    if (splashAdListener != null) {
                        splashAdListener.onAdShow();
                    }

                    //广告监控事件上报
                    platformAdShowReport(context, channelAdTracker, "快手->开屏->曝光事件->");
                }

                /**
                 * 广告点击回调
                 */
                @Override
                public void onAdClicked() {

                    // Click reporting likewise does not depend on a listener.
                    if (splashAdListener != null) {
                        splashAdListener.onAdClick();
                    }
                    //广告监控事件上报
                    platformAdClickReport(context, channelAdTracker, "快手->开屏->点击事件->");
                }

                /**
                 * 广告关闭回调
                 */
                @Override
                public void onAdShowEnd() {
                    ChannelLog.logDebug("开屏广告显示结束");
                    // The end of display uses the same close path as the failures.
                    notifyAdClosed();
                }

                /**
                 * 跳过广告
                 */
                @Override
                public void onSkippedAd() {
                    if (splashAdListener != null) {
                        // Skip is the one path that closes with code 1.
                        splashAdListener.onAdClose(1);
                    }
                }

                /**
                 * 下载提示弹窗回调
                 */
                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }

                @Override
                public void onDownloadTipsDialogCancel() {

                }
            };

            // getView needs the stored ad, which showSplash checks before posting this work.
            View renderView = getSplashScreenAd().getView(context, splashView);
            if (renderView != null) {

                // By default the view fills the container, and each axis is replaced only by a
                // positive configured size. Example: width 360 dp and height 0 give a width of
                // dp2px(360) pixels, while the height stays MATCH_PARENT.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                //根据用户设置的宽高设置视图大小(单位:dp)
                if (adConfig != null){
                    float width = adConfig.getViewWidth();
                    float height = adConfig.getViewHeight();
                    ChannelLog.logInfo("用户设置的开屏页面尺寸, width = " + width + " dp, height = "+height+" dp");
                    if (width > 0){
                        params.width = OpenUtils.dp2px(context, width);
                    }
                    if (height > 0){
                        params.height = OpenUtils.dp2px(context, height);
                    }
                }

                renderView.setLayoutParams(params);

                //设置渲染的子视图到当前页面开屏容器
                splashContainer.addView(renderView);

            } else {
                ChannelLog.logError("开屏广告View获取为空,无法展示");
                // A null view is treated as a close, not as a render failure.
                notifyAdClosed();
            }
        } catch (Throwable splashShowFail) {
            ChannelLog.logError("开屏广告曝光异常 : " + splashShowFail);
            notifyAdClosed();
        }
    }

    //竞价成功,同时上报竞胜价格
    public final void reportBidSuccess() {
        try {
            if (getSplashScreenAd() != null && getBidEcpm() > 0) {
                // Sends the raw eCPM, not the margin-adjusted bid price.
                getSplashScreenAd().setBidEcpm(getBidEcpm(), 0);
            } else {
                ChannelLog.logError("开屏广告竞价成功上报失败,广告对象为空");
            }
        } catch (Throwable reportBidSuccess) {
            ChannelLog.logError("开屏->上报竞价成功事件异常 : " + reportBidSuccess);
        }
    }

    //竞价失败,同时上报竞胜价格
    public final void reportExposureFailed(long expPrice) {
        try {
            if (getSplashScreenAd() != null) {
                //底层渠道平台竞价失败回传
                AdExposureFailedReason reason = new AdExposureFailedReason();
                // The price passed with the bidding failure is sent as the winning eCPM.
                reason.setWinEcpm((int) expPrice);
                getSplashScreenAd().reportAdExposureFailed(2, reason);

            } else {
                ChannelLog.logError("开屏广告竞价失败上报失败,广告对象为空");
            }
        } catch (Throwable reportExpFail) {
            ChannelLog.logError("开屏->上报竞价失败事件异常 : " + reportExpFail);
        }
    }

    //加载失败的统计回调
    public final void notifyLoadFail(String error) {
        // Logs, then forwards to the load listener with the current tracker, which is null after
        // destroy.
        ChannelLog.logError(error);
        if (loadListener != null) {
            loadListener.onLoadFail(channelAdTracker, error);
        }
    }

    public final void showSplash(Context context, ViewGroup splashContainer) {
        try {
            // All three are required. If one is missing, the ad closes with code 2 immediately
            // instead of posting.
            if (context != null && splashScreenAd != null && splashContainer != null) {
                // View.post lets this run off the UI thread. addSplashView executes later on the
                // view's queue, so its exceptions are caught there and not by this try.
                splashContainer.post(() -> {
                    //执行模板渲染相关的代码, 进行广告渲染
                    addSplashView(context, splashContainer);
                });
            } else {
                ChannelLog.logError("开屏实例化对象无法获取,展示失败");
                notifyAdClosed();
            }
        } catch (Throwable splashShow) {
            ChannelLog.logError("开屏广告显示异常 : " + splashShow);
            notifyAdClosed();
        }
    }

    //广告关闭回调
    public final void notifyAdClosed() {
        if (splashAdListener != null) {
            // Code 2 marks every close except a user skip.
            splashAdListener.onAdClose(2);
        }
    }

    private KsSplashScreenAd getSplashScreenAd() {
        return splashScreenAd;
    }

    private int getBidEcpm() {
        return bidEcpm;
    }

    /**
     * Stores the ad that startRender, showSplash, addSplashView and both report methods read.
     */
    private void setKsSplashScreenAd(KsSplashScreenAd splashScreenAd) {
        this.splashScreenAd = splashScreenAd;
    }
}
