/*
 * Wraps a Baidu express interstitial ad as a bidding channel. loadAd builds the SDK ad and a
 * template object, registers one listener and starts the load. When the SDK reports the ad cached,
 * the listener turns the eCPM into a bid price, records both prices on the tracker and hands the
 * template to the request listener; most failures go through fail. The caller then drives the
 * template: bidding reports, startRender, show on the UI thread, and destroy. The outer fields are
 * shared by the SDK callbacks and the template, so render, show, click and close events reach the
 * caller only after setTemplateAdListener.
 */
package com.bririvan.sdk.channel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.bririvan.sdk.common.bean.TemplateAd;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.code.ErrorResult;
import com.bririvan.sdk.common.proto.UnionTracker;
import com.bririvan.sdk.click.AdLog;
import com.bririvan.sdk.platform.base.ChannelBaseAd;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdRequestListener;
import com.bririvan.sdk.platform.utils.OpenUtils;

import java.util.List;

/**
 * <pre>
 * 功能描述:百度插屏广告
 * </pre>
 */
public class InterstitialChannelAd extends ChannelBaseAd {
    /**
     * Built by loadAd and cleared by the template's destroy; after that, the cache callback and
     * showInteractionAd treat the ad as absent.
     */
    private ExpressInterstitialAd interstitialAd;
    /**
     * The template handed to the caller; onAdCacheSuccess sets its bid price and startRender marks
     * it ready.
     */
    private TemplateAd mAd;
    private ChannelAdTracker tracker;
    private ChannelAdRequestListener requestListener;
    /**
     * Assigned only by the template's setTemplateAdListener; while it is null, interaction and
     * render events are dropped without notice.
     */
    private DMTemplateAd.AdInteractionListener interactionAdListener;

    /**
     * The tracker and listener are stored before the SDK ad is built so that fail and the
     * callbacks can use them. A null adTracker throws inside the try and is reported once, through
     * the catch, to the listener passed in.
     */
    public void loadAd(Context context, ChannelAdTracker adTracker, ChannelAdRequestListener listener) {
        try {
            tracker = adTracker;
            requestListener = listener;
            mAd = new InterstitialTemplate(context);
            interstitialAd = new ExpressInterstitialAd(context, adTracker.getChannelCodeId());
            interstitialAd.setDialogFrame(true);
            interstitialAd.setLoadListener(new ExpressInterstitialListener() {
                @Override
                public void onNoAd(int i, String s) {
                    // Every no-ad code is reported the same way, and the SDK code and message are
                    // not passed on.
                    fail("无广告返回");
                }

                @Override
                public void onADLoaded() {

                }

                @Override
                public void onAdFailed(int arg0, String arg1) {
                    fail("请求失败: " + (TextUtils.isEmpty(arg1) ? "" : arg1));
                }

                @Override
                public void onAdClick() {
                    if (interactionAdListener != null) {
                        interactionAdListener.onAdClick();
                    }
                    platformAdClickReport(context, tracker, "百度->插屏->点击事件->");
                }

                @Override
                public void onAdCacheFailed() {
                    // A cache failure is reported both as a failed request and, when a listener is
                    // already set, as a render failure.
                    fail("渲染失败");
                    if (interactionAdListener != null) {
                        interactionAdListener.onRenderFail(ErrorResult.failed(), "渲染失败");
                    }
                }

                @Override
                public void onAdCacheSuccess() {
                    try {
                        // With no request listener there is nobody to receive the ad, so the
                        // result is dropped.
                        if (requestListener == null) {
                            return;
                        }
                        if (interstitialAd == null || mAd == null) {
                            fail("广告获取失败");
                            return;
                        }
                        String ecpmLevel = interstitialAd.getECPMLevel();
                        if (TextUtils.isEmpty(ecpmLevel)) {
                            fail("报价获取失败");
                            return;
                        }
                        // Non-numeric text makes Long.valueOf throw, and the catch below turns
                        // that into a failure; the log treats the value as fen.
                        long price = Long.valueOf(ecpmLevel);
                        // Zero or negative prices are refused: "0" fails here, "350" continues
                        // with price 350.
                        if (price < 1) {
                            fail("原价低于1分钱,不参与竞价,广告请求失败, ecpm = " + price);
                            return;
                        }
                        // The bid price comes from the base-class getPrice applied to the raw
                        // price and the tracker's profit margin, or a margin of 0 when there is no
                        // tracker.
                        long bidPrice = getPrice(price, tracker != null ? tracker.getProfitMargin() : 0);
                        if (tracker != null) {
                            tracker.setPrice(price);
                            tracker.setBidPrice(bidPrice);
                            tracker.setBidTs(getTime());
                        }
                        AdLog.logDebug("插屏广告->原价 = " + price + " 分,现价 = " + bidPrice + " 分");
                        mAd.setBidPrice(bidPrice);
                        // Uses the loadAd parameter, which is the same object stored in
                        // requestListener.
                        listener.onSuccess(mAd, tracker);
                    } catch (Throwable e) {
                        fail("请求处理异常: " + e);
                    }
                }

                @Override
                public void onADExposed() {
                    if (interactionAdListener != null) {
                        interactionAdListener.onAdShow();
                    }
                    platformAdShowReport(context, tracker, "百度->插屏->曝光事件->");
                }

                @Override
                public void onADExposureFailed() {
                    AdLog.logError("插屏广告->曝光失败");
                }

                @Override
                public void onAdClose() {
                    if (interactionAdListener != null) {
                        interactionAdListener.onAdClose();
                    }
                }

                @Override
                public void onLpClosed() {
                    AdLog.logInfo("插屏广告->落地页被关闭");
                }
            });
            interstitialAd.load();
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailed(adTracker, "插屏广告->请求异常: " + e);
            }
        }
    }

    /**
     * Logs, then reports to the stored request listener with the current tracker; with no listener
     * it only logs.
     */
    private void fail(String e) {
        AdLog.logError("插屏广告->" + e);
        if (requestListener != null) {
            requestListener.onFailed(tracker, e);
        }
    }

    /**
     * 百度插屏模版
     */
    private class InterstitialTemplate extends TemplateAd {
        /**
         * Kept for the bidding reports; the tracker used in those reports is the outer field,
         * which destroy clears.
         */
        private final Context context;

        public InterstitialTemplate(Context context) {
            this.context = context;
        }

        @Override
        public void biddingSuccess(long bidPrice) {
            platformAdBiddingSuccessReport(context, tracker, "百度->插屏->应用层竞价成功->");
        }

        @Override
        public void biddingFailed(long bidPrice, DMAdBiddingCode reason) {
            platformAdBiddingFailedReport(context, tracker, "百度->插屏->应用层竞价失败->");
        }

        @Override
        public void biddingFailedPrivate(List<UnionTracker.UnionDspTracker> trackers, ChannelAdTracker adTracker, long bidPrice, DMAdBiddingCode reason) {
            if (trackers != null) {
                trackers.add(OpenUtils.createChannelTracker(adTracker, "聚合SDK->百度->插屏->组装竞价失败Tracker->"));
            }
        }

        @Override
        public void startRender() {
            try {
                if (interactionAdListener != null) {
                    if (mAd != null) {
                        mAd.setReady(true);
                        interactionAdListener.onRenderSuccess();
                    } else {
                        interactionAdListener.onRenderFail(ErrorResult.failed(), "插屏广告回调对象为空,渲染失败");
                    }
                }
            } catch (Throwable e) {
                if (interactionAdListener != null) {
                    interactionAdListener.onRenderFail(ErrorResult.failed(), "插屏渲染异常: " + e);
                }
            }
        }

        @Override
        public void setTemplateAdListener(DMTemplateAd.AdInteractionListener listener) {
            interactionAdListener = listener;
        }

        @Override
        public void showInteractionAd(final Activity activity) {
            try {
                // The ad is shown only if the activity passes checkActivity and the SDK ad exists
                // and is ready; otherwise the failure is logged and the caller gets no callback.
                if (OpenUtils.checkActivity(activity) && interstitialAd != null && interstitialAd.isReady()) {
                    activity.runOnUiThread(() -> showInternal(activity));
                } else {
                    AdLog.logError("插屏广告->过期不可用,无法显示");
                }
            } catch (Throwable e) {
                AdLog.logError("插屏广告->显示异常 : " + e);
            }
        }

        @Override
        public void destroy() {
            // Clears the shared tracker, so later reports carry null; destroying and nulling the
            // SDK ad makes any later show log the ad as unavailable.
            if (tracker != null) {
                tracker = null;
            }
            if (interstitialAd != null) {
                interstitialAd.destroy();
                interstitialAd = null;
            }
        }

        /**
         * Runs on the UI thread and reads interstitialAd only when it runs; if destroy happened
         * first, the call throws and the catch logs it.
         */
        private void showInternal(Activity activity) {
            try {
                interstitialAd.show(activity);
            } catch (Throwable throwable) {
                AdLog.logError("插屏广告->曝光异常: " + throwable);
            }
        }
    }
}
