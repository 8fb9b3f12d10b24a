/*
 * Loads UBiX native ads for the mediation layer and wraps each result. Express-rendered slots
 * yield MerakCustomNativeExpressAd; all others yield MerakCustomNativeAd. Loading runs on a
 * thread-pool thread with the application context and the network slot id from the service config.
 * The whole batch is reported through one callLoadSuccess, or a failure through callLoadFail.
 */
package com.evvolin.gm.adapter;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.evvolin.ssp.open.AdError;
import com.evvolin.ssp.open.manager.UBiXAdManager;
import com.evvolin.ssp.open.nativee.NativeAd;
import com.evvolin.ssp.open.nativee.UBiXNativeAdListener;
import com.evvolin.ssp.open.nativee.UBiXNativeManager;
import com.evvolin.ssp.open.nativee.express.NativeExpressAd;
import com.evvolin.ssp.open.nativee.express.UBiXNativeExpressAdListener;
import com.evvolin.ssp.open.nativee.express.UBiXNativeExpressManager;

import java.util.ArrayList;
import java.util.List;

public class MerakCustomNativeAdapter extends MediationCustomNativeLoader {

   // 1 为客户端竞价
   public boolean isClientBidding() {
      return getBiddingType() == 1;
   }

   @Override
   public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
      ThreadUtils.runOnThreadPool(new Runnable() {
         @Override
         public void run() {
            // isExpressRender picks the express or the native SDK manager. Both branches attach
            // their listener before loadAd starts the request.
            if (isExpressRender()) {
               UBiXNativeExpressManager nativeExpressAds = UBiXAdManager.createNativeExpressAd();
               nativeExpressAds.loadNativeExpressAd(context.getApplicationContext(), serviceConfig.getADNNetworkSlotId(), new UBiXNativeExpressAdListener() {
                  @Override
                  public void onAdLoadFailed(AdError adError) {
                     adError.getErrorMessage();
                     // The SDK error code and message pass through unchanged.
                     callLoadFail(adError.getErrorCode(), adError.getErrorMessage());
                  }

                  @Override
                  public void onAdLoadSucceed(List<NativeExpressAd> list) {
                     // Each SDK ad becomes one wrapper, in list order. An empty list still reports
                     // success with no ads. Under client bidding the price comes from the same
                     // ad's getPrice.
                     ArrayList<MediationCustomNativeAd> customNativeAds = new ArrayList<>();
                     for (NativeExpressAd ad : list) {
                        MediationCustomNativeAd nativeAd = new MerakCustomNativeExpressAd(isClientBidding(), ad);
                        if (isClientBidding()) {
                           nativeAd.setBiddingPrice(ad.getPrice());
                        }
                        customNativeAds.add(nativeAd);
                     }
                     callLoadSuccess(customNativeAds);
                  }
               });
               nativeExpressAds.loadAd();
            } else {
               UBiXNativeManager nativeNor = UBiXAdManager.createNativeAd();
               nativeNor.loadNativeAd(context.getApplicationContext(), serviceConfig.getADNNetworkSlotId(), new UBiXNativeAdListener() {
                  @Override
                  public void onAdLoadFailed(AdError adError) {
                     adError.getErrorMessage();

                     callLoadFail(adError.getErrorCode(), adError.getErrorMessage());
                  }

                  @Override
                  public void onAdLoadSucceed(List<NativeAd> list) {
                     boolean isClientBidding = isClientBidding();
                     ArrayList<MediationCustomNativeAd> customNativeAds = new ArrayList<>();
                     for (NativeAd nativeAd : list) {
                        // Same wrapping as the express branch, but with the self-rendered wrapper.
                        MediationCustomNativeAd customNativeAd = new MerakCustomNativeAd(isClientBidding(), nativeAd);
                        if (isClientBidding()) {
                           customNativeAd.setBiddingPrice(nativeAd.getPrice());
                        }
                        customNativeAds.add(customNativeAd);
                     }
                     callLoadSuccess(customNativeAds);
                  }
               });
               nativeNor.loadAd();
            }
         }
      });
   }

}
