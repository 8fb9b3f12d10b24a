/*
 * Loads and shows platform-SDK interstitial template ads on behalf of the mediation SDK. load
 * reads the slot id and options from the mediation config and slot, then requests a template ad.
 * It attaches a listener that turns render, show, click and close events into mediation callbacks,
 * and load success is reported only once rendering succeeds. The loaded ad is kept in templateAd,
 * which isReadyCondition, showAd, receiveBidResult and onDestroy all read, so showing and bid
 * results only act after a successful load.
 */
package com.bririvan.sdk.adapter.gromore;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.util.Logger2;

import java.util.Map;

/**
 * Package: com.bririvan.sdk.adapter.gromore
 * Description: gromore 插屏 适配器
 */
public class GMInteractionAd extends MediationCustomInterstitialLoader {

    /**
     * The slot id comes from the mediation config and the request id from the slot's media extra;
     * mediaExtra stays empty when no slot is given.
     */
    public String codeId, mediaExtra = "";
    /**
     * Set from the slot's ext string; it stays false unless ext is exactly true or false, ignoring
     * case.
     */
    public boolean clickCloseDialog = false;
    /**
     * Holds the ad from the latest successful load; it is null before loading and after onDestroy.
     */
    public DMTemplateAd templateAd;

    /**
     * 是否为客户端竞价
     *
     * @return true 客户端竞价、false 普通广告
     */
    public boolean isClientBidding() {
        // Bidding type 1 means client bidding, in which case load success carries the ad's bid
        // price.
        return getBiddingType() == 1;
    }

    /**
     * 开发者自定义是否可以展示
     *
     * @return 广告可以展示时,返回 AD_IS_READY
     */
    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // The ad counts as ready only when it is loaded and reports itself ready; otherwise the
        // base class decides.
        if (templateAd != null && templateAd.isReady()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return super.isReadyCondition();
    }

    /**
     * 请求插屏广告的方法
     *
     * @param context       Context
     * @param adSlot        广告位信息{@link AdSlot}
     * @param serviceConfig adn后台接入的信息
     */
    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        try {
            Logger2.logInfo("GroMore插屏->发起bidding竞价请求,config =" + (serviceConfig == null ? "" : serviceConfig.toString()) + " ,\nadSlot = " + (adSlot != null ? adSlot.toString() : ""));
            // A missing config or an empty slot id ends the load with code -1 before any request
            // is made.
            if (serviceConfig == null || TextUtils.isEmpty(serviceConfig.getADNNetworkSlotId())) {
                callLoadFail(-1, "广告位Id获取失败");
                return;
            }
            codeId = serviceConfig.getADNNetworkSlotId();
            if (adSlot != null) {
                mediaExtra = adSlot.getMediaExtra();
                // 插屏是否支持点击展示弹窗
                String ext = adSlot.getExt();
                // Only the literal values true and false are parsed, ignoring case: an ext of
                // "TRUE" sets the flag to true, while "1" or "yes" leaves it false.
                if (!TextUtils.isEmpty(ext) && (ext.equalsIgnoreCase("true") || ext.equalsIgnoreCase("false"))) {
                    clickCloseDialog = Boolean.valueOf(ext);
                }
            }
            Logger2.logInfo("GroMore插屏->codeId = " + codeId);
            DMAdConfig config = new DMAdConfig()
                    .setRequestId(mediaExtra)
                    .setCodeId(codeId)
                    // 插屏是否支持点击展示弹窗
                    .setInteractionAdClickCloseDialog(clickCloseDialog);

            // Success here only delivers an unrendered ad. Mediation hears of the load after
            // rendering, so a render failure still counts as a load failure.
            DMAdSdk.getInstance().loadInteractionAdTemplate(context, config, new DMLoadTemplateAdListener() {
                @Override
                public void onSuccess(DMTemplateAd dmTemplateAd) {
                    // The ad is stored before rendering so that the render callback can read the
                    // bid price from it.
                    templateAd = dmTemplateAd;
                    dmTemplateAd.setTemplateAdListener(new DMTemplateAd.AdInteractionListener() {
                        // 广告创意曝光（展示）
                        @Override
                        public void onAdShow() {
                            callInterstitialShow();
                        }

                        // 广告创意点击
                        @Override
                        public void onAdClick() {
                            callInterstitialAdClick();
                        }

                        // 关闭广告创意
                        @Override
                        public void onAdClose() {
                            callInterstitialClosed();
                        }

                        // 广告渲染成功回调
                        @Override
                        public void onRenderSuccess() {
                            // With client bidding the ad's bid price is passed along with success,
                            // so a bid of 500 is reported as 500; otherwise a plain success is
                            // sent.
                            if (isClientBidding()) {
                                // 客户端竞价：回传出价
                                callLoadSuccess(templateAd.getBidPrice());
                            } else {
                                // 普通广告加载成功
                                callLoadSuccess();
                            }
                        }

                        // 广告渲染失败
                        @Override
                        public void onRenderFail(int errorCode, String errorMsg) {
                            callLoadFail(errorCode, errorMsg);
                        }

                    });

                    // 调用：开始渲染
                    dmTemplateAd.startRender();
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    callLoadFail(errorCode, errorMsg);
                }
            });

        } catch (Throwable e) {
            // Any exception during the request is logged and reported as load failure code -2, so
            // load never throws to its caller.
            Logger2.logError("GroMore插屏->广告请求异常 : " + e);
            callLoadFail(-2, "广告请求异常");
        }
    }

    /**
     * 插屏广告展示
     *
     * @param context Activity
     */
    @Override
    public void showAd(Activity context) {
        // Showing needs a valid Activity and a ready ad, and the show itself runs on the UI
        // thread.
        if (OpenUtils.checkActivity(context) && templateAd != null && templateAd.isReady()) {
            context.runOnUiThread(() -> showInteraction(context));
        } else {
            // In this branch nothing is reported to mediation; the log only notes whether an ad
            // was loaded at all.
            Logger2.logError("GroMore插屏->广告渲染成功,但是未准备好,展示失败 " + (templateAd != null));
        }
    }

    /**
     * Called only from showAd, after templateAd has been checked for null.
     */
    private void showInteraction(Activity context) {
        // 调用：开始展示
        templateAd.showInteractionAd(context);
    }

    /**
     * 该方法会在广告销毁时调用
     */
    @Override
    public void onDestroy() {
        // Releases the loaded ad and nulls it, so later calls see no ad.
        super.onDestroy();
        if (templateAd != null) {
            templateAd.destroy();
            templateAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, @Nullable Map<String, Object> extra) {
        super.receiveBidResult(isWin, winnerPrice, loseReason, extra);
        // Loss reason 1 is logged as a lower price and 2 as a timeout; any other code is logged as
        // its number.
        Logger2.logInfo("GroMore插屏->竞价是否成功 : " + isWin + " ,获胜价格 : " + winnerPrice + " ,失败原因 : " + (
                loseReason == 1 ? "价格较低" : (loseReason == 2 ? "广告返回超时" : (Object) loseReason)
        ));
        if (templateAd != null) {
            // Both outcomes report the ad's own bid price, and winnerPrice is only logged. A loss
            // is always reported with the other-channel code, and nothing is sent when no ad is
            // loaded.
            long price = templateAd.getBidPrice();
            if (isWin) {
                templateAd.biddingSuccess(price);
            } else {
                templateAd.biddingFailed(price, DMAdBiddingCode.BUY_THROUGH_OTHER_CHANNEL);
            }
        }
    }
}
