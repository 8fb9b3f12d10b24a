/*
 * Bridges an Evvitra banner into the mediation custom-loader API. load sizes the slot from the
 * AdSlot's accepted image width and height and accepts only an Activity context, failing the load
 * with code -1 otherwise. The listener is attached inline before loadAd and relays failures,
 * render success, exposure, close and click to mediation. Mediation reads the banner through
 * getAdView, and onDestroy destroys it and drops the reference.
 */
package cn.evvitra.ad.gromore.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.core.banner.EvvitraBannerAd;
import cn.evvitra.ad.inland.core.banner.EvvitraBannerListener;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner.MediationCustomBannerLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

/**
 * No ready check is defined here; readiness reaches mediation only through the load-success and
 * load-failure callbacks.
 */
public class EvvitraCustomerBannerLoader extends MediationCustomBannerLoader {

    /**
     * getAdView returns this field as a View, so the Evvitra banner object is itself the view that
     * mediation places.
     */
    EvvitraBannerAd evvitraBannerAd = null;

    /**
     * Holds the price from the most recent load success until render success reports it.
     */
    private double bidPrice = 0;
    private boolean isAdLoaded = false;

    /**
     * 当前是否是客户端竞价
     */
    public boolean isClientBidding(){
        return getBiddingType() == 1;
    }

    /**
     * 当前是否是服务端竞价
     */
    public boolean isServerBidding(){

        // Bidding type 2; onAdRenderSuccess below branches only on type 1.
        return getBiddingType() == 2;
    }

    @Override
    public View getAdView() {
     // The Evvitra banner object itself is returned as the ad view; before load, or after a
     // non-Activity failure or destroy, this is null.
     return    evvitraBannerAd;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
       String slotID =  mediationCustomServiceConfig.getADNNetworkSlotId();

        LogEvvitraDemo.e("EvvitraCustomerBannerLoader load " + "  SlotID= " + slotID);
        LogEvvitraDemo.e("EvvitraCustomerBannerLoader load " + "  adSlot.getImgAcceptedWidth()= " + adSlot.getImgAcceptedWidth());
        LogEvvitraDemo.e("EvvitraCustomerBannerLoader load " + "  adSlot.getImgAcceptedHeight()= " +  + adSlot.getImgAcceptedHeight());

       // Unlike the fixed 1080x1920 of the other loaders, the size comes from the AdSlot, and the
       // image scale here is 3 instead of 1.
       EvvitraSlotConfig evvitraSlotConfig = new EvvitraSlotConfig.Builder()
                .setSlotID(slotID)
                .setSize(adSlot.getImgAcceptedWidth(), adSlot.getImgAcceptedHeight())
                .setTolerateTime(5f)
                .setImageScale(3)
                .build();

        Activity activity = null;
        // Any non-Activity Context, including null, fails instanceof. It is reported as a load
        // failure with code -1, and the method returns before an ad is created, leaving any
        // previous banner in the field.
        if (context instanceof Activity)
        {
            activity = (Activity) context;
        }
        if(activity == null) {
            callLoadFail(-1, "Context parameter is not activity");
            LogEvvitraDemo.e( "Context parameter is not activity ");
            return;
        }

        evvitraBannerAd =  new EvvitraBannerAd(activity, evvitraSlotConfig);
       // The listener is attached before loadAd, so every callback from this request reaches it.
       evvitraBannerAd.setEvvitraBannerListener(new EvvitraBannerListener() {
           @Override
           public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
               LogEvvitraDemo.e("EvvitraCustomerBannerLoader " + "  onAdLoadFailure:" + evvitraAdError.getFullErrorInfo());
               callLoadFail(EvvitraCustomInit.transferInt(evvitraAdError.getCode()) , evvitraAdError.getDesc());
           }

           @Override
           public void onAdLoadSuccess(double price) {
               LogEvvitraDemo.e("onAdLoadSuccess " + " onAdLoadSuccess ");
               // Only the price is stored here; success is reported to mediation once rendering
               // succeeds.
               bidPrice = price;
               if(evvitraBannerAd != null) {
                   evvitraBannerAd.notifyWinPrice(0D,EvvitraBidderSource.OtherReason);
               }
           }

           @Override
           public void onAdRenderFailure(EvvitraAdError evvitraAdError) {
               LogEvvitraDemo.e("EvvitraCustomerBannerLoader " + " evvitraAdError " + evvitraAdError.getFullErrorInfo());
               // Load failure and render failure are both reported as a load failure with the
               // converted code and the description.
               callLoadFail(EvvitraCustomInit.transferInt(evvitraAdError.getCode()) , evvitraAdError.getDesc());
           }

           @Override
           public void onAdRenderSuccess() {
               LogEvvitraDemo.e("EvvitraCustomerBannerLoader " + " onAdRenderSuccess ");
               // Set on render success, right before the success report that follows.
               isAdLoaded = true;
            if (isClientBidding()) {
                   LogEvvitraDemo.e("EvvitraCustomerBannerLoader " + " onAdRenderSuccess isClientBidding is true price= " + bidPrice);
                   //客户端回传价格
                   callLoadSuccess(bidPrice);
               } else {
                   LogEvvitraDemo.e("EvvitraCustomerBannerLoader " + " onAdRenderSuccess isClientBidding is false " + "  ");
                   //非竞价广告
                   callLoadSuccess();
               }
           }

           @Override
           public void onAdShowFailure(EvvitraAdError evvitraAdError) {
               // Show failure is only logged; mediation receives no event for it.
               LogEvvitraDemo.e("EvvitraCustomerBannerLoader " + " EvvitraAdError ");
           }

           @Override
           public void onAdExposure() {
               LogEvvitraDemo.e("EvvitraCustomerBannerLoader " + " onAdExposure ");
               // Exposure is the event mediation receives as the banner being shown.
               callBannerAdShow();
           }

           @Override
           public void onAdClose() {
               LogEvvitraDemo.e("EvvitraCustomerBannerLoader " + " onAdClose ");
               callBannerAdClosed();
           }

           @Override
           public void onAdClick() {
               LogEvvitraDemo.e("EvvitraCustomerBannerLoader " + " onAdClick ");
               callBannerAdClick();
           }
       });
       evvitraBannerAd.loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, getAdView returns null until a later load passes the Activity check.
        if (evvitraBannerAd != null) {
            evvitraBannerAd.destroy();
            evvitraBannerAd = null;
        }
    }

}
