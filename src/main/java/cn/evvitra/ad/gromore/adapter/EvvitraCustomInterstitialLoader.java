/*
 * Adapts the Evvitra interstitial SDK to GroMore's custom interstitial loader. load needs an
 * Activity; it builds the slot config, attaches the listener and starts the request. GroMore hears
 * of success only once the ad has rendered, and with the stored price when client bidding is
 * active. Exposure, click and close from the SDK become the matching inherited callbacks, showAd
 * delegates to the loaded ad, and onDestroy releases it.
 */
package cn.evvitra.ad.gromore.adapter;

import android.app.Activity;
import android.content.Context;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import cn.evvitra.ad.inland.core.interstitial.EvvitraInterstitialAd;
import cn.evvitra.ad.inland.core.interstitial.EvvitraInterstitialListener;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

/**
 * 聚合——插屏
 */
public class EvvitraCustomInterstitialLoader extends MediationCustomInterstitialLoader {
    /**
     * Holds the SDK ad between load, showAd and onDestroy; null before load, after a non-Activity
     * load and after onDestroy.
     */
    EvvitraInterstitialAd evvitraInterstitialAd = null;
    //竞价结果返回
    private double bidPrice = 0d;

    /**
     * Static accessors over the given loader's private price, used from the anonymous listener
     * through EvvitraCustomInterstitialLoader.this.
     */
    public static double getBidPrice(EvvitraCustomInterstitialLoader loader) {
        return loader.bidPrice;
    }

    public static void setBidPrice(EvvitraCustomInterstitialLoader loader, double bidPrice) {
        loader.bidPrice = bidPrice;
    }

    //是否客户端竞价
    public boolean isClientBidding() {
        // Only a bidding type of 1 counts as client bidding, and the type is read afresh on each
        // call.
        int bidType = getBiddingType();
        boolean isClientB = (bidType == 1);
        return isClientB;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        String slotId = serviceConfig.getADNNetworkSlotId();
        LogEvvitraDemo.e("EvvitraCustomInterstitialLoader load   SlotID= " + slotId);
        EvvitraSlotConfig evvitraSlotConfig = new EvvitraSlotConfig.Builder()
                .setSlotID(slotId)
                .setSize(300f, 400f)
                .setTolerateTime(5)
                .setImageScale(3)
                .build();

        // Unlike the feed loader, this one builds the slot config before the Activity check; a
        // non-Activity context then fails with code -1 and no ad object is created.
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        //不是Activity
        if (activity == null) {
            callLoadFail(-1, "Context parameter is not activity");
            LogEvvitraDemo.e("evvitraInterstitialAd Context parameter is not activity ");
            return;
        }
        evvitraInterstitialAd = new EvvitraInterstitialAd(activity, evvitraSlotConfig);
        //设置回调监听
        setListener();
        // The listener was attached just before this call, so the load and render callbacks have a
        // receiver.
        evvitraInterstitialAd.loadAd();
    }

    private void setListener() {
        // The price from load success is kept until render success, the point at which GroMore is
        // told the load worked.
        evvitraInterstitialAd.setEvvitraInterstitialListener(new EvvitraInterstitialListener() {
            //广告加载成功
            @Override
            public void onAdLoadSuccess(double costPrice) {
                LogEvvitraDemo.e("evvitraInterstitialAd  onAdLoadSuccess  ");
                EvvitraCustomInterstitialLoader.setBidPrice(EvvitraCustomInterstitialLoader.this, costPrice);
                if (evvitraInterstitialAd != null) {
                    // The win notice goes to the SDK straight after load, with price 0 and
                    // EvvitraBidderSource.OtherReason, whatever the bidding type.
                    evvitraInterstitialAd.notifyWinPrice(0, EvvitraBidderSource.OtherReason);
                }
            }

            //广告加载失败
            @Override
            public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                LogEvvitraDemo.e("evvitraInterstitialAd  onAdLoadFailure : " + evvitraAdError.getFullErrorInfo());

                callLoadFail(EvvitraCustomInit.transferInt(evvitraAdError.getCode()), evvitraAdError.getDesc());
            }

            //广告渲染成功
            @Override
            public void onAdRenderSuccess() {
                LogEvvitraDemo.e("evvitraInterstitialAd  onAdRenderSuccess ");
                // Under client bidding the stored price is passed on, e.g. a load success of 12.5
                // followed by render reports callLoadSuccess(12.5); otherwise the price is
                // dropped.
                if (isClientBidding()) {
                    LogEvvitraDemo.e("evvitraInterstitialAd  onAdRenderSuccess isClientBidding is true price= " + EvvitraCustomInterstitialLoader.getBidPrice(EvvitraCustomInterstitialLoader.this));
                    callLoadSuccess(EvvitraCustomInterstitialLoader.getBidPrice(EvvitraCustomInterstitialLoader.this));
                } else {
                    LogEvvitraDemo.e("evvitraInterstitialAd  onAdRenderSuccess isClientBidding is false   ");
                    callLoadSuccess();
                }
            }

            //广告渲染失败
            @Override
            public void onAdRenderFailure(EvvitraAdError evvitraAdError) {
                LogEvvitraDemo.e("evvitraInterstitialAd  onAdRenderFailure : " + evvitraAdError.getFullErrorInfo());

                // A render failure reuses the load-failure path, and transferInt maps a
                // non-numeric code to 0.
                callLoadFail(EvvitraCustomInit.transferInt(evvitraAdError.getCode()), evvitraAdError.getDesc());
            }

            //广告展现
            @Override
            public void onAdExposure() {
                LogEvvitraDemo.e("evvitraInterstitialAd  onAdExposure  ");
                callInterstitialShow();
            }

            //广告展现失败
            @Override
            public void onAdShowFailure(EvvitraAdError evvitraAdError) {
                // A show failure is only logged; no GroMore callback fires.
                LogEvvitraDemo.e("evvitraInterstitialAd  onAdShowFailure : " + evvitraAdError.getFullErrorInfo());
            }

            //广告点击
            @Override
            public void onAdClick() {
                LogEvvitraDemo.e("evvitraInterstitialAd  onAdClick  ");
                callInterstitialAdClick();
            }

            //广告关闭
            @Override
            public void onAdClose() {
                LogEvvitraDemo.e("evvitraInterstitialAd  onAdClose  ");
                callInterstitialClosed();
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing when no ad exists, as after a failed Activity check or after onDestroy.
        if (evvitraInterstitialAd != null) {
            evvitraInterstitialAd.showAd(activity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (evvitraInterstitialAd != null) {
            evvitraInterstitialAd.destroy();
            // Clearing the field turns later showAd calls and a repeated onDestroy into no-ops.
            evvitraInterstitialAd = null;
        }
    }
}
