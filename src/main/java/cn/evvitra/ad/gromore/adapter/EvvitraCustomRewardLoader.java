/*
 * Bridges an Evvitra rewarded video into the mediation custom-loader API. load builds a slot
 * config and an ad object, attaches the listener, clears the ready flag and starts the request.
 * The listener keeps the price from load success, but only render success marks the ad ready and
 * reports load success to mediation, with that price when the bidding type is 1. Later play,
 * reward, skip, error, click and close events are relayed through the base-class call methods.
 * isReadyCondition reads the shared ad reference and flag from a pool thread, and onDestroy
 * releases the ad and clears the reference.
 */
package cn.evvitra.ad.gromore.adapter;

import android.app.Activity;
import android.content.Context;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import cn.evvitra.ad.inland.core.reward.EvvitraRewardVideoListener;
import cn.evvitra.ad.inland.core.reward.EvvitraRewardedVideoAd;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Adapter that loads a Evvitra rewarded video through the mediation custom-loader bridge and
 * forwards its load, show, reward and close events back to the mediation layer.
 */
public class EvvitraCustomRewardLoader extends MediationCustomRewardVideoLoader {

    /**
     * Replaced on every load and set to null by onDestroy, so most users check it for null first;
     * setListener dereferences it directly and must only run after load assigns it.
     */
    EvvitraRewardedVideoAd evvitraRewardedVideoAd = null;
    /**
     * Not reset by load, so it holds the price of the most recent load success until render
     * success reports it.
     */
    private double bidPrice = 0;
    /**
     * Cleared by load before the request starts and set only in onAdRenderSuccess, so a load
     * success alone never makes the ad ready.
     */
    private boolean isAdLoaded = false;
    /**
     * 当前是否是客户端竞价
     */
    public boolean isClientBidding(){
        // Bidding type 1 selects the priced callLoadSuccess in onAdRenderSuccess; every other type
        // reports success without a price.
        return getBiddingType() == 1;
    }

    /**
     * Evaluates the null check and ready flag on a pool thread and blocks the caller until the
     * result arrives or the wait below expires.
     */
    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        Future future = ThreadUtils.runOnThreadPool(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                if (evvitraRewardedVideoAd != null&&isAdLoaded) {
                    return  MediationConstant.AdIsReadyStatus.AD_IS_READY;
                } else {
                    return  MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                }
            }
        });

        try {
            // If the task has not finished within 800 ms, get throws and the catch below applies.
            // A timeout, an interruption, a failure inside the task and a null result all end as
            // AD_IS_NOT_READY.
            Object status =  future.get(800, TimeUnit.MILLISECONDS);
            if (status != null) {
                return (MediationConstant.AdIsReadyStatus) status;
            }else{
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {

        String slotID =  mediationCustomServiceConfig.getADNNetworkSlotId();
        LogEvvitraDemo.e("EvvitraCustomRewardLoader load " + "  SlotID= " + slotID);
        // Size 1080x1920, tolerate time 5 and image scale 1 are fixed values; only the slot ID
        // comes from the mediation config.
        EvvitraSlotConfig evvitraSlotConfig = new EvvitraSlotConfig.Builder()
                .setSlotID(slotID)
                .setSize(1080, 1920)
                .setTolerateTime(5f)
                .setImageScale(1)
                .build();

        evvitraRewardedVideoAd = new EvvitraRewardedVideoAd(context, evvitraSlotConfig);
        // The listener is attached and the flag cleared before loadAd, so callbacks from this
        // request reach the new listener and a ready flag left by an earlier load cannot make this
        // ad look ready.
        setListener();
        isAdLoaded = false;
        evvitraRewardedVideoAd.loadAd();
    }

    @Override
    public void onDestroy() {
        // Destroying the ad and dropping the reference makes isReadyCondition report not ready and
        // turns showAd into a no-op from then on.
        super.onDestroy();
        if (evvitraRewardedVideoAd != null) {
            evvitraRewardedVideoAd.destroy();
            evvitraRewardedVideoAd = null;
        }
    }

    public void setListener(){
        evvitraRewardedVideoAd.setEvvitraRewardVideoListener(new EvvitraRewardVideoListener() {
            @Override
            public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                LogEvvitraDemo.e("EvvitraCustomRewardLoader " + " onAdLoadFailure : " + evvitraAdError.getFullErrorInfo());
                // Load failure and render failure both go to mediation as a load failure, carrying
                // the converted Evvitra error code and the error description.
                callLoadFail(EvvitraCustomInit.transferInt(evvitraAdError.getCode()) , evvitraAdError.getDesc());
            }

            @Override
            public void onAdLoadSuccess(double price) {
                LogEvvitraDemo.e("EvvitraCustomRewardLoader " + " onAdLoadSuccess  ");
                // Only the price is stored here; mediation hears of success only when rendering
                // succeeds.
                bidPrice = price;
                if(evvitraRewardedVideoAd != null) {
                    // A win notice is sent to the Evvitra ad with a price of 0 right after it loads,
                    // before the mediation auction has any result.
                    evvitraRewardedVideoAd.notifyWinPrice(0D,EvvitraBidderSource.OtherReason);
                }
            }

            @Override
            public void onAdRenderFailure(EvvitraAdError evvitraAdError) {
                LogEvvitraDemo.e("EvvitraCustomRewardLoader " + " onAdRenderFailure : " + evvitraAdError.getFullErrorInfo());
                callLoadFail(EvvitraCustomInit.transferInt(evvitraAdError.getCode()) , evvitraAdError.getDesc());
            }

            @Override
            public void onAdRenderSuccess() {
                LogEvvitraDemo.e("EvvitraCustomRewardLoader " + " onAdRenderSuccess ");
                // The flag is set before callLoadSuccess, so a ready check triggered by that
                // report already sees the ad as ready.
                isAdLoaded = true;
                if (isClientBidding()) {
                    LogEvvitraDemo.e("EvvitraCustomRewardLoader " + " onAdRenderSuccess isClientBidding is true price= " + bidPrice);
                    //客户端回传价格
                    callLoadSuccess(bidPrice);
                } else {
                    LogEvvitraDemo.e("EvvitraCustomRewardLoader " + " onAdRenderSuccess isClientBidding is false " + "  ");
                    //非竞价广告
                    callLoadSuccess();
                }
            }

            @Override
            public void onAdReward() {
                LogEvvitraDemo.e("EvvitraCustomRewardLoader " + " onAdReward:");
                // Every reward callback is reported as a verified reward with an empty name,
                // amount 0 and null custom data.
                callRewardVideoRewardVerify(new MediationRewardItem() {
                    @Override
                    public String getRewardName() {
                        return "";
                    }

                    @Override
                    public float getAmount() {
                        return 0;
                    }

                    @Override
                    public boolean rewardVerify() {
                        return true;
                    }

                    @Override
                    public Map<String, Object> getCustomData() {
                        return null;
                    }
                });
            }

            @Override
            public void onVideoCompleted() {
                LogEvvitraDemo.e("EvvitraCustomRewardLoader " + " onVideoCompleted:");
                callRewardVideoComplete();
            }

            @Override
            public void onAdShowFailure(EvvitraAdError evvitraAdError) {
                // Show failure is only logged; no mediation callback is made for it.
                LogEvvitraDemo.e("EvvitraCustomRewardLoader " + " onAdShowFailure:" + evvitraAdError.getFullErrorInfo());
            }

            @Override
            public void onAdVideoSkip() {
                LogEvvitraDemo.e("EvvitraCustomRewardLoader " + " onAdVideoSkip:");
                callRewardVideoSkippedVideo();
            }

            @Override
            public void onVideoStart() {
                LogEvvitraDemo.e("EvvitraCustomRewardLoader " + " onVideoStart:");
            }

            @Override
            public void onAdClose() {
                LogEvvitraDemo.e("EvvitraCustomRewardLoader " + " onAdClose:");
                callRewardVideoAdClosed();
            }

            @Override
            public void onAdPlayFailure(EvvitraAdError evvitraAdError) {
                LogEvvitraDemo.e("EvvitraCustomRewardLoader " + " onAdPlayFailure:" + evvitraAdError.getFullErrorInfo());
                // Play failure reaches mediation as a reward-video error without the Evvitra error
                // code or description.
                callRewardVideoError();
            }

            @Override
            public void onAdExposure() {
                LogEvvitraDemo.e("EvvitraCustomRewardLoader " + " onAdExposure:");
                // Exposure is the event that mediation receives as the ad being shown.
                callRewardVideoAdShow();
            }

            @Override
            public void onAdClick() {
                LogEvvitraDemo.e("EvvitraCustomRewardLoader " + " onAdClick:");
                callRewardVideoAdClick();
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing when load has not run or onDestroy has already cleared the ad.
        if (evvitraRewardedVideoAd != null)
        {
            evvitraRewardedVideoAd.showAd(activity);
        }
    }
}
