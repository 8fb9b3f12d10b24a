/*
 * Loads and shows platform-SDK reward video template ads for the mediation SDK. load builds an ad
 * config from the mediation slot id, the slot's request id, user id and ext data, and a fixed
 * reward time. It reports load success as soon as an ad arrives and signals the video cache once
 * the ad has rendered. showAd attaches reward and playback listeners right before showing, turning
 * their events into mediation callbacks. templateAd holds the loaded ad across load, readiness
 * checks, showing, bid results and onDestroy, and is cleared when the ad closes, completes, is
 * skipped or is destroyed.
 */
package com.bririvan.sdk.adapter.gromore;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.ad.DMRewardAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.util.Logger2;

import java.util.HashMap;
import java.util.Map;

/**
 * Package: com.bririvan.sdk.adapter.gromore
 * Description: gromore 激励视频 适配器
 */
public class GMRewardVideoAd extends MediationCustomRewardVideoLoader {

    /**
     * Request data copied from the mediation slot; each of these stays empty when no slot is
     * given, while codeId is always set before a request.
     */
    public String codeId, userId = "", extraData = "", requestId = "";
    /**
     * The reward time passed into every request; nothing in this class changes it from 30.
     */
    public int rewardTime = 30;
    /**
     * The loaded ad, set on load success and cleared on close, completion, skip or destroy.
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
        // The ad counts as ready only when it is loaded and reports itself ready; once templateAd
        // is cleared after play, readiness falls back to the base class.
        if (templateAd != null && templateAd.isReady()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return super.isReadyCondition();
    }

    /**
     * 请求激励视频广告的方法
     *
     * @param context       Context
     * @param adSlot        广告位信息{@link AdSlot}
     * @param serviceConfig adn后台接入的信息
     */
    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        try {
            Logger2.logInfo("GroMore激励视频->发起bidding竞价请求,config =" + (serviceConfig == null ? "" : serviceConfig.toString()) + " ,\nadSlot = " + (adSlot != null ? adSlot.toString() : ""));
            // A missing config or an empty slot id fails the load with code -1 before any request
            // is made.
            if (serviceConfig == null || TextUtils.isEmpty(serviceConfig.getADNNetworkSlotId())) {
                callLoadFail(-1, "广告位Id获取失败");
                return;
            }
            codeId = serviceConfig.getADNNetworkSlotId();
            if (adSlot != null) {
                // The media extra becomes the request id and ext becomes the extra data, while the
                // user id is passed on as the third-party user id.
                requestId = adSlot.getMediaExtra();
                // 用户id
                userId = adSlot.getUserID();
                // 媒体额外传递的信息
                extraData = adSlot.getExt();
            }
            Logger2.logInfo("GroMore激励视频->codeId: " + codeId + " , rewardTime: " + rewardTime + " ,userId: " + userId);
            DMAdConfig config = new DMAdConfig()
                    .setRequestId(requestId)
                    .setCodeId(codeId)
                    .setThirdUserId(userId)
                    .setExtraData(extraData)
                    .setRewardTime(rewardTime); // 激励视频奖励时间，默认30
            // Load success is reported as soon as the ad loads. Rendering afterwards only signals
            // the cached video, and a render failure is still reported as a load failure.
            DMAdSdk.getInstance().loadRewardVideoAdTemplate(context, config, new DMRewardAdListener() {
                @Override
                public void onLoadSuccess(DMTemplateAd dmTemplateAd) {
                    templateAd = dmTemplateAd;
                    // With client bidding and a bid price of 500, mediation receives success with
                    // 500; otherwise it receives a plain success.
                    if (isClientBidding()) {
                        // 客户端竞价：回传出价
                        callLoadSuccess(templateAd.getBidPrice());
                    } else {
                        // 普通广告加载成功
                        callLoadSuccess();
                    }
                }

                @Override
                public void onRenderSuccess(DMTemplateAd dmTemplateAd) {
                    callAdVideoCache();
                }

                @Override
                public void onRenderFail(int errorCode, String errorMsg) {
                    callLoadFail(errorCode, errorMsg);
                }

                @Override
                public void onLoadFail(int errorCode, String errorMsg) {
                    callLoadFail(errorCode, errorMsg);
                }

            });

        } catch (Throwable e) {
            // Exceptions during the request are logged and turned into load failure code -2.
            Logger2.logError("GroMore激励视频->广告请求异常 : " + e);
            callLoadFail(-2, "广告请求异常");
        }
    }

    /**
     * 激励视频广告展示
     *
     * @param context Activity
     */
    @Override
    public void showAd(Activity context) {
        // Without a valid Activity and a ready ad the call does nothing and reports nothing;
        // showing runs on the UI thread.
        if (OpenUtils.checkActivity(context) && templateAd != null && templateAd.isReady()) {
            context.runOnUiThread(() -> showRewardVideo(context));
        }
    }

    /**
     * The listener is attached just before showing, so every event of this playback reaches
     * mediation; it runs on the UI thread through showAd.
     */
    private void showRewardVideo(Activity context) {
        //设置：激励广告回调
        templateAd.setRewardAdListener(new DMTemplateAd.RewardAdListener() {
            // The verification flag comes straight from the platform callback. The amount is 0 and
            // the name is null, so only the flag and the custom data carry values.
            @Override
            public void onRewardArrived(boolean verified, Bundle bundle) {
                // 激励验证发放
                callRewardVideoRewardVerify(new MediationRewardItem() {
                    @Override
                    public boolean rewardVerify() {
                        return verified;
                    }

                    @Override
                    public float getAmount() {
                        return 0;
                    }

                    @Override
                    public String getRewardName() {
                        return null;
                    }

                    @Override
                    public Map<String, Object> getCustomData() {
                        // Copies every key of the reward bundle into a new map; a null bundle
                        // gives null custom data.
                        if (bundle != null) {
                            HashMap<String, Object> map = new HashMap<>();
                            for (String key : bundle.keySet()) {
                                map.put(key, bundle.get(key));
                            }
                            return map;
                        }
                        return null;
                    }
                });
            }

            @Override
            public void onAdShow() {
                callRewardVideoAdShow();
            }

            @Override
            public void onAdClick() {
                callRewardVideoAdClick();
            }

            @Override
            public void onAdClose() {
                // Clearing the ad here means showAd, isReadyCondition and receiveBidResult no
                // longer treat it as loaded.
                templateAd = null;
                callRewardVideoAdClosed();
            }

            @Override
            public void onVideoComplete() {
                // Completion clears the ad too, so readiness checks and bid results no longer use
                // it.
                templateAd = null;
                callRewardVideoComplete();
            }

            @Override
            public void onVideoError() {
                // A video error is forwarded but the ad reference is kept.
                callRewardVideoError();
            }

            @Override
            public void onSkipVideo() {
                // Skipping clears the ad in the same way that close and completion do.
                templateAd = null;
                // 激励中途跳过事件
                callRewardVideoSkippedVideo();
            }
        });

        // 调用：开始展示
        templateAd.showRewardVideoAd(context);

    }

    /**
     * 该方法会在广告销毁时调用
     */
    @Override
    public void onDestroy() {
        // The ad is destroyed only if it is still held; after close, completion or skip,
        // templateAd is already null.
        super.onDestroy();
        if (templateAd != null) {
            templateAd.destroy();
            templateAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, @Nullable Map<String, Object> extra) {
        super.receiveBidResult(isWin, winnerPrice, loseReason, extra);
        // Loss reason 1 is logged as a lower price and 2 as a timeout; other codes are logged as
        // numbers.
        Logger2.logInfo("GroMore激励视频->竞价是否成功 : " + isWin + " ,获胜价格 : " + winnerPrice + " ,失败原因 : " + (
                loseReason == 1 ? "价格较低" : (loseReason == 2 ? "广告返回超时" : (Object) loseReason)
        ));
        if (templateAd != null) {
            // The bid result uses the ad's own bid price, winnerPrice is only logged, and a loss
            // always uses the other-channel code. Nothing is reported once templateAd has been
            // cleared.
            long price = templateAd.getBidPrice();
            if (isWin) {
                templateAd.biddingSuccess(price);
            } else {
                templateAd.biddingFailed(price, DMAdBiddingCode.BUY_THROUGH_OTHER_CHANNEL);
            }
        }
    }
}
