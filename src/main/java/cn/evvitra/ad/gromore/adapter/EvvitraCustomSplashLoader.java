/*
 * Bridges an Evvitra splash ad into the mediation custom-loader API, following the same load,
 * render and report sequence as the rewarded loader. Setup and the load request run inside a try,
 * so an exception thrown there reaches mediation as a load failure with code -1. onDestroy hands
 * destruction to a task posted on the main handler instead of destroying at once. showAd draws the
 * ad into the container mediation supplies, using that container's context. Load success, render
 * success, exposure, click, skip and close events are passed on through the base-class splash call
 * methods.
 */
package cn.evvitra.ad.gromore.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.network.ok.HttpRequestUtil;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import cn.evvitra.ad.inland.core.splash.EvvitraSplashAd;
import cn.evvitra.ad.inland.core.splash.EvvitraSplashListener;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * 开屏加载器
 */
public class EvvitraCustomSplashLoader extends MediationCustomSplashLoader {
    /**
     * Created per load; cleared only when the task posted by onDestroy runs.
     */
    EvvitraSplashAd evvitraSplashAd = null;
    /**
     * Starts at 0 as a Java double field and keeps the price of the most recent load success.
     */
    private double bidPrice;
    private boolean isAdLoaded = false;

    /**
     * 当前是否是客户端竞价
     */
    public boolean isClientBidding() {
        // Type 1 selects the priced load-success report in onAdRenderSuccess.
        return getBiddingType() == 1;
    }

    /**
     * 当前是否是服务端竞价
     */
    public boolean isServerBidding() {
        return getBiddingType() == 2;
    }

    /**
     * Same pool-thread check as the rewarded loader, but the wait below is 500 ms instead of 800
     * ms.
     */
    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        Future future = ThreadUtils.runOnThreadPool(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                if (evvitraSplashAd != null&&isAdLoaded) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                } else {
                    return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                }
            }
        });

        try {
            // A timeout, an interruption or a task failure is caught and printed, and the method
            // returns AD_IS_NOT_READY.
            Object status =  future.get(500, TimeUnit.MILLISECONDS);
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
        try {
            String slotID =  mediationCustomServiceConfig.getADNNetworkSlotId();
            LogEvvitraDemo.e("EvvitraCustomSplashLoader load " + "  SlotID= " + slotID);
            LogEvvitraDemo.e("EvvitraCustomSplashLoader load " + "  getADNNetworkName= " + mediationCustomServiceConfig.getADNNetworkName());
            EvvitraSlotConfig evvitraSlotConfig = new EvvitraSlotConfig.Builder()
                    .setSlotID(slotID)
                    .setSize(1080, 1920)
                    .setTolerateTime(5f)
                    .setImageScale(1)
                    .build();

            evvitraSplashAd =  new EvvitraSplashAd(context, evvitraSlotConfig);
            // Listener first, flag cleared next, request last, so callbacks from this request find
            // the listener and a stale flag cannot report the new ad as ready.
            setListener();
            isAdLoaded = false;
            evvitraSplashAd.loadAd();
        }catch (Exception e){
            //加载异常，无法走到后面，所以错误要回传给聚合
            callLoadFail(-1, "load EvvitraCustomSplashLoader Exception :" + e.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The reference is cleared later, when the posted task runs on the main thread, not
            // when onDestroy returns; until then isReadyCondition can still see a non-null ad with
            // the flag set.
            HttpRequestUtil.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (evvitraSplashAd != null) {
                        evvitraSplashAd.destroy();
                        evvitraSplashAd = null;
                    }
                }
            });
        }catch (Throwable e){
            // 销毁失败时忽略
        }
    }

    public void setListener() {
        evvitraSplashAd.setEvvitraSplashListener(new EvvitraSplashListener() {
            @Override
            public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                LogEvvitraDemo.e("EvvitraCustomSplashLoader " + " onAdLoadFailure" + evvitraAdError.getCode() + evvitraAdError.getDesc());
                callLoadFail(EvvitraCustomInit.transferInt(evvitraAdError.getCode()) , evvitraAdError.getDesc());
            }

            @Override
            public void onAdLoadSuccess(double price) {
                LogEvvitraDemo.e("EvvitraCustomSplashLoader " + " onAdLoadSuccess" + " price= " + price);
                // The ad field is used here without a null check because this callback follows
                // loadAd, which runs only after the field is assigned.
                bidPrice = price;
                evvitraSplashAd.notifyWinPrice(0D, EvvitraBidderSource.OtherReason);
            }

            @Override
            public void onAdRenderFailure(EvvitraAdError evvitraAdError) {
                LogEvvitraDemo.e("EvvitraCustomSplashLoader " + " onAdRenderFailure" + evvitraAdError.getCode() + evvitraAdError.getDesc());
                callLoadFail(EvvitraCustomInit.transferInt(evvitraAdError.getCode()) , evvitraAdError.getDesc());
            }

            @Override
            public void onAdRenderSuccess() {
                LogEvvitraDemo.e("EvvitraCustomSplashLoader " + " onAdRenderSuccess" + " price= " + bidPrice);
                // Set before the success report, so a ready check that follows it sees
                // AD_IS_READY.
                isAdLoaded = true;
                if (isClientBidding()) {
                    LogEvvitraDemo.e("EvvitraCustomSplashLoader " + " onAdRenderSuccess isClientBidding is true price= " + bidPrice);
                    //客户端回传价格
                    callLoadSuccess(bidPrice);
                } else {
                    LogEvvitraDemo.e("EvvitraCustomSplashLoader " + " onAdRenderSuccess isClientBidding is false " + "  ");
                    //非竞价广告
                    callLoadSuccess();
                }
            }

            @Override
            public void onAdShowFailure(EvvitraAdError evvitraAdError) {

                // Show failure is only logged; mediation receives no event for it.
                LogEvvitraDemo.e("EvvitraCustomSplashLoader " + " onAdShowFailure ");
            }

            @Override
            public void onAdClose() {
                LogEvvitraDemo.e("EvvitraCustomSplashLoader " + " onAdClose ");
                // Closing the splash is reported to mediation as a dismiss.
                callSplashAdDismiss();
            }

            @Override
            public void onAdClick() {
                LogEvvitraDemo.e("EvvitraCustomSplashLoader " + " onAdClick ");
                callSplashAdClicked();
            }

            @Override
            public void onAdSkip() {
                LogEvvitraDemo.e("EvvitraCustomSplashLoader " + " onAdSkip ");
                callSplashAdSkip();
            }

            @Override
            public void onAdExposure() {
                LogEvvitraDemo.e("EvvitraCustomSplashLoader " + " onAdExposure ");
                callSplashAdShow();
            }
        });
    }

    @Override
    public void showAd(ViewGroup container) {
        LogEvvitraDemo.e("EvvitraCustomSplashLoader " + " showAd-- ");
        // Needs both a loaded ad and a non-null container; the container's own context is handed
        // to the Evvitra show call.
        if (evvitraSplashAd != null && container != null) {
            evvitraSplashAd.showAd(container.getContext(),container);
        }
    }
}
