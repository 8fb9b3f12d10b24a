/*
 * Wraps one UBiX express native ad whose view the SDK renders itself. When mediation calls render,
 * SDK rendering starts, and click, exposure, close and render results are forwarded;
 * getExpressView then supplies the SDK view. Readiness, bid results and destroy map onto the SDK
 * ad as in the self-rendered wrapper.
 */
package com.evvolin.gm.adapter;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.evvolin.ssp.open.AdError;
import com.evvolin.ssp.open.nativee.express.NativeExpressAd;
import com.evvolin.ssp.open.nativee.express.UBiXNativeExpressInteractionListener;

import java.util.Map;

public class MerakCustomNativeExpressAd extends MediationCustomNativeAd {

   private NativeExpressAd expressAd;

   public MerakCustomNativeExpressAd(boolean isClientBidding, NativeExpressAd expressAd) {
      this.expressAd = expressAd;
      // Flags the ad as express-rendered. A bid price is attached only for client bidding.
      this.setExpressAd(true);
      if (isClientBidding) {
         setBiddingPrice(expressAd.getPrice());
      }
   }

   @Override
   public View getExpressView() {
      if (expressAd != null) {
         return expressAd.getNativeExpressView();
      }
      return null;
   }

   @Override
   public MediationConstant.AdIsReadyStatus isReadyCondition() {
      if (expressAd != null) {
         // A false isValid is reported as expired. Without an ad the base class decides.
         boolean isReady = expressAd.isValid();
         if (!isReady) {
            return MediationConstant.AdIsReadyStatus.AD_IS_EXPIRED;
         }
         return MediationConstant.AdIsReadyStatus.AD_IS_READY;
      }
      return super.isReadyCondition();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if (expressAd != null) {
         expressAd.destroy();
      }
   }

   @Override
   public void receiveBidResult(boolean isWin, double winnerPrice, int reason, Map<String, Object> extra) {
      super.receiveBidResult(isWin, winnerPrice, reason, extra);
      // A win passes the price truncated to long, so 8.7 becomes 8. Any throwable is printed and
      // swallowed.
      try {
         if (isWin) {
            if (expressAd != null) {
               expressAd.winNotice((long) winnerPrice);
            }
         } else {
            if (expressAd != null) {
               expressAd.lossNotice(MerakCustomUtil.getLossInfo(winnerPrice, reason, extra));
            }
         }
      } catch (Throwable throwable) {
         throwable.printStackTrace();
      }
   }

   @Override
   public void render() {
      super.render();
      // The base render runs first. The SDK close is reported as a dislike with code -1 and a
      // fixed message. Render success passes the fixed values -1 and -2 instead of measured sizes.
      expressAd.renderExpressNativeAd(new UBiXNativeExpressInteractionListener() {
         @Override
         public void onAdClicked(View view) {
            callAdClick();
         }

         @Override
         public void onAdClosed() {
            callDislikeSelected(-1, "NativeExpressAd_Closed");
         }

         @Override
         public void onAdExposeFailed(AdError adError) {

         }

         @Override
         public void onAdExposed() {
            callAdShow();
         }

         @Override
         public void onAdRenderFailed(AdError adError) {
            adError.getErrorMessage();
            // Failure passes no view, only the SDK error code and message.
            callRenderFail(null, adError.getErrorCode(), adError.getErrorMessage());
         }

         @Override
         public void onAdRenderSucceed(View view) {
            callRenderSuccess(-1, -2);
         }
      });
   }
}
