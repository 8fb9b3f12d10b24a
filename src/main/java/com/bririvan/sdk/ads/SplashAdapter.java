/*
 * Wraps a channel SDK SplashAD so fetching, bidding, rendering and showing happen in separate
 * steps driven through a SplashTemplateAd. loadAd stores the load listener and tracker, builds the
 * template and the SDK ad, and calls fetchAdOnly so the ad is fetched without being shown.
 * onADLoaded prices the ECPM and reports load success. The caller then confirms rendering with
 * startRender and shows the ad with showSplashAd, which posts it into a container. Every show
 * failure, and the SDK's dismiss callback, end in the app's onAdClose with code 2.
 */
package com.bririvan.sdk.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.bririvan.sdk.common.bean.TemplateAd;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.code.ErrorResult;
import com.bririvan.sdk.common.proto.UnionTracker;
import com.bririvan.sdk.util.Logger2;
import com.bririvan.sdk.platform.base.ChannelBaseAd;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdLoadListener;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 广点通开屏广告实现
 */
public class SplashAdapter extends ChannelBaseAd {
    /**
     * Assigned before fetchAdOnly is called, so onADLoaded can read its ECPM.
     */
    public SplashAD splashAd;
    /**
     * Receives load and render results; each use checks it for null first.
     */
    public ChannelAdLoadListener loadListener;
    /**
     * Set only through the template's setSplashAdListener; close, click and exposure notices to
     * the app are skipped while it is null.
     */
    public DMTemplateAd.SplashAdListener splashListener;
    /**
     * Filled with price, bid price and bid time in onADLoaded and used by the show, click and
     * bidding reports; the template's destroy sets it to null.
     */
    public ChannelAdTracker tracker;
    public TemplateAd templateAd;

    /**
     * 默认构造函数
     */
    public SplashAdapter() {
    }

    /**
     * 内部渠道渲染实现
     */
    private static class SplashTemplateAd extends TemplateAd {
        /**
         * Static nested class, so it reaches the SDK ad and the listeners only through this
         * adapter reference.
         */
        private final SplashAdapter splashAdapter;
        private final Context context;

        public SplashTemplateAd(SplashAdapter splashAdapter, Context context) {
            this.splashAdapter = splashAdapter;
            this.context = context;
        }


        @Override
        public void setSplashAdListener(DMTemplateAd.SplashAdListener splashListener) {
            // Stored on the adapter because the SDK callback object reads the adapter's field.
            splashAdapter.splashListener = splashListener;
        }

        @Override
        public void showSplashAd(final ViewGroup adContainer) {
            try {
                // Only the SDK instance and the container are checked here; validity is checked in
                // startRender, not before showing.
                if (splashAdapter.splashAd != null && adContainer != null) {
                    // Posting runs showAd2 on the container's UI thread later; exceptions there
                    // are caught in showAd2 because this try block has returned by then.
                    adContainer.post(() -> showAd2(adContainer));
                } else {
                    Logger2.logError("开屏实例化对象无法获取,展示失败");
                    // A failed show closes the splash instead of reporting an error, so the app
                    // moves on through onAdClose.
                    closeSplash(splashAdapter);
                }
            } catch (Throwable e) {
                Logger2.logError("开屏广告显示异常: " + e);
                closeSplash(splashAdapter);
            }
        }

        @Override
        public void startRender() {
            // Without a load listener nothing is reported. Rendering succeeds only if the template
            // exists and the SDK still reports the ad valid, so a call after the ad is no longer
            // valid gives onRenderFail.
            if (splashAdapter.loadListener != null) {
                if (splashAdapter.templateAd != null && splashAdapter.splashAd != null && splashAdapter.splashAd.isValid()) {
                    splashAdapter.templateAd.setReady(true);
                    splashAdapter.loadListener.onRenderSuccess(splashAdapter.templateAd, "广点通");
                } else {
                    notifyRenderFailedFor(splashAdapter, "开屏广告渲染失败");
                }
            }
        }

        @Override
        public void destroy() {
            // Only the tracker reference is released; the SDK ad and listeners stay referenced by
            // the adapter.
            if (splashAdapter.tracker != null) {
                splashAdapter.tracker = null;
            }
        }

        @Override
        public void biddingSuccess(long bidPrice) {
            // bidPrice is not passed on; the report relies on the prices already stored on the
            // tracker.
            platformAdBiddingSuccessReport(context, splashAdapter.tracker, "GDT->开屏->应用层竞价成功->");
        }

        @Override
        public void biddingFailed(long winPrice, DMAdBiddingCode reason) {
            platformAdBiddingFailedReport(context, splashAdapter.tracker, "GDT->开屏->应用层竞价失败->");
        }

        @Override
        public void biddingFailedPrivate(List<UnionTracker.UnionDspTracker> unionDspTrackers, ChannelAdTracker channelTracker, long winPrice, DMAdBiddingCode reason) {
            // Adds one tracker built from the given channelTracker, not the adapter's own, to the
            // caller's list; a null list is skipped.
            if (unionDspTrackers != null) {
                unionDspTrackers.add(OpenUtils.createChannelTracker(channelTracker, "聚合SDK->GDT->开屏->组装竞价失败Tracker->"));
            }
        }

        private void showAd2(ViewGroup viewGroup) {
            try {
                // Runs on the UI thread from the posted task; any exception closes the splash.
                splashAdapter.splashAd.showAd(viewGroup);
            } catch (Throwable e) {
                Logger2.logError("开屏广告曝光异常: " + e);
                closeSplash(splashAdapter);
            }

        }
    }

    /**
     * 渲染异常
     */
    private static void notifyRenderFailedFor(SplashAdapter obj, String errorMsg) {
        // Static bridges like this one let the nested template and the callback object reach the
        // instance helpers through an explicit adapter.
        obj.notifyRenderFailed(errorMsg);
    }

    /**
     * 请求异常
     */
    private static void notifyLoadFailedFor(SplashAdapter obj, String errorMsg) {
        obj.notifyLoadFailed(errorMsg);
    }

    /**
     * 关闭开屏
     */
    private static void closeSplash(SplashAdapter splashAdapter) {
        // Every close path goes through notifyAdClosed, and so uses code 2.
        splashAdapter.notifyAdClosed();
    }

    private static void reportClick(Context context, ChannelAdTracker tracker, String reportTag) {
        // Reports with the context passed in, which for SDK clicks is the loadAd context, not the
        // application context.
        platformAdClickReport(context, tracker, reportTag);
    }

    /**
     * Starts one fetch without showing anything. Fields and template are set before the SDK ad is
     * built because its callbacks read them. If construction or fetchAdOnly throws, onLoadFail is
     * sent with the argument tracker.
     */
    public void loadAd(final Context ctx, final ChannelAdTracker channelAdTracker, final ChannelAdLoadListener adLoadListener) {
        try {
            loadListener = adLoadListener;
            tracker = channelAdTracker;
            templateAd = new SplashTemplateAd(this, ctx);
            // The tracker's channel code id selects the placement; the anonymous listener reads
            // the adapter's fields at the time each callback fires.
            splashAd = new SplashAD(ctx, channelAdTracker.getChannelCodeId(), new SplashADListener() {

                @Override
                public void onADDismissed() {
                    Logger2.logDebug("开屏广告显示结束");
                    // Dismissal goes through the same close path as show failures.
                    closeSplash(SplashAdapter.this);
                }

                @Override
                public void onNoAD(AdError adError) {
                    // Without an AdError a fixed text is used; onLoadFail receives only the
                    // message, while the log line adds a prefix.
                    String msg = adError != null ? adError.getErrorMsg() : "开屏广告请求失败";
                    String loadErrorMsg = "开屏广告请求失败 ,msg= " + msg;
                    Logger2.logError(loadErrorMsg);
                    if (loadListener != null) {
                        loadListener.onLoadFail(tracker, msg);
                    }
                }

                @Override
                public void onADPresent() {
                }

                @Override
                public void onADClicked() {
                    if (splashListener != null) {
                        splashListener.onAdClick();
                    }
                    reportClick(ctx, tracker, "GDT->开屏->点击事件->");
                }

                @Override
                public void onADExposure() {
                    if (splashListener != null) {
                        splashListener.onAdShow();
                    }
                    // Exposure, not onADPresent, is what drives the app's onAdShow and the show
                    // report.
                    platformAdShowReport(ctx, tracker, "GDT->开屏->曝光事件->");
                }

                @Override
                public void onADTick(long l) {
                }

                @Override
                public void onADLoaded(long expireTimestamp) {
                    try {
                        if (loadListener != null) {
                            if (splashAd != null && templateAd != null) {
                                int price = splashAd.getECPM();
                                // An ECPM below 1 fen, for example 0, fails the load so the ad
                                // never enters bidding.
                                if (price < 1) {
                                    String msg = "开屏广告原价低于1分钱,不参与竞价,广告请求失败, ecpm = " + price;
                                    notifyLoadFailedFor(SplashAdapter.this, msg);
                                    return;
                                }

                                //联盟流量价格 ,单位 分
                                int revenueRate = tracker != null ? tracker.getProfitMargin() : 0;
                                long saleNewPrice = getPrice(price, revenueRate);
                                if (tracker != null) {
                                    //当前渠道 原价
                                    tracker.setPrice(price);
                                    //当前渠道 加价后的
                                    tracker.setBidPrice(saleNewPrice);
                                    //当前渠道 出价时间
                                    tracker.setBidTs(getTime());
                                }
                                Logger2.logInfo("开屏广告原价 = " + price + " 分,现价 = " + saleNewPrice + " 分");
                                //竞价使用
                                templateAd.setBidPrice(saleNewPrice);
                                // Unlike the reward adapter, this neither marks the template ready
                                // nor reports render success; both wait for startRender.
                                loadListener.onLoadSuccess(templateAd, tracker);
                            } else {
                                notifyLoadFailedFor(SplashAdapter.this, "开屏广告获取失败");
                            }

                        }
                    } catch (Throwable e) {
                        // An exception in pricing or in a listener call is reported as a load
                        // failure, even after onLoadSuccess.
                        notifyLoadFailedFor(SplashAdapter.this, "请求处理异常: " + e);
                    }
                }
            });

            //为拉取广告和展示分离的请求，广告数据
            splashAd.fetchAdOnly();
        } catch (Throwable e) {
            // Reported with the argument tracker, because the failure may come before the fields
            // are set.
            if (adLoadListener != null) {
                adLoadListener.onLoadFail(channelAdTracker, "开屏广告请求异常: " + e);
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
        Logger2.logError(errorMsg);
        if (loadListener != null) {
            // Render failures carry the generic ErrorResult.failed() code.
            loadListener.onRenderFail(ErrorResult.failed(), errorMsg);
        }
    }

    /**
     * 关闭广告
     */
    private void notifyAdClosed() {
        // Code 2 is passed for every close; with no splash listener the close is silent.
        if (splashListener != null) {
            splashListener.onAdClose(2);
        }
    }


}
