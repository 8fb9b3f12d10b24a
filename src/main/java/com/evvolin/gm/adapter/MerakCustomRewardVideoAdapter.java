/*
 * Drives one UBiX reward video through the mediation reward loader. load creates the SDK manager
 * on a thread-pool thread and wires the SDK callbacks to mediation callbacks. showAd later
 * displays the ad on the UI thread with the caller's activity. The manager field, shared by
 * readiness, bid notices, show and destroy, stays null until load runs, and each of them checks it
 * first. Boolean flags keep state between callbacks that arrive separately.
 */
package com.evvolin.gm.adapter;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.evvolin.ssp.open.AdError;
import com.evvolin.ssp.open.manager.UBiXAdManager;
import com.evvolin.ssp.open.video.UBiXRewardInfo;
import com.evvolin.ssp.open.video.UBiXRewardVideoAdListener;
import com.evvolin.ssp.open.video.UBiXRewardVideoManager;

import java.util.Map;

/**
 * Loads and shows a UBiX reward video, passing its lifecycle on to the mediation layer. A close and
 * a skip are each reported only once.
 */
public class MerakCustomRewardVideoAdapter extends MediationCustomRewardVideoLoader {
   private UBiXRewardVideoManager rewardVideoManager;
   private boolean hasClosed;
   private boolean hasSkipped;
   private boolean hasDestroy;  //保证只销毁一次
   private boolean hasLoaded;  // onError before the load succeeded is a load failure

   // 1 为客户端竞价
   public boolean isClientBidding() {
      return getBiddingType() == 1;
   }

   @Override
   public MediationConstant.AdIsReadyStatus isReadyCondition() {
      // A false isValid is reported as expired. Before load the base class decides.
      if (rewardVideoManager != null) {
         boolean isReady = rewardVideoManager.isValid();
         if (!isReady) {
            return MediationConstant.AdIsReadyStatus.AD_IS_EXPIRED;
         }
         return MediationConstant.AdIsReadyStatus.AD_IS_READY;
      }
      return super.isReadyCondition();
   }

   @Override
   public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
      ThreadUtils.runOnThreadPool(new Runnable() {
         @Override
         public void run() {
            // The manager is assigned before the request, so other methods can see it once load
            // has run. Its price is read again at load success.
            rewardVideoManager = UBiXAdManager.createRewardVideoAd();
            rewardVideoManager.loadRewardVideoAd(context.getApplicationContext(), serviceConfig.getADNNetworkSlotId(),
                    new UBiXRewardVideoAdListener() {
                       @Override
                       public void onAdClosed() {
                          if (!hasClosed) {
                             hasClosed = true;
                             callRewardVideoAdClosed();
                          }
                       }

                       @Override
                       public void onAdExposed() {
                          callRewardVideoAdShow();
                       }

                       @Override
                       public void onAdLoadSucceed() {
                          // Set before reporting, so any later onError counts as a playback error.
                          hasLoaded = true;
                          // Client bidding reports success with the SDK price; otherwise success
                          // carries no price.
                          if (isClientBidding()) {
                             callLoadSuccess(rewardVideoManager.getPrice());
                          } else {
                             callLoadSuccess();
                          }
                       }

                       @Override
                       public void onError(AdError adError) {
                          // An error before onAdLoadSucceed becomes callLoadFail with the SDK code
                          // and message. An error after it becomes callRewardVideoError, which
                          // carries no details.
                          if (!hasLoaded) {
                             callLoadFail(adError.getErrorCode(), adError.getErrorMessage());
                          } else {
                             callRewardVideoError();
                          }
                       }

                       @Override
                       public void onVideoCached() {
                          callAdVideoCache();
                       }

                       @Override
                       public void onVideoClicked() {
                          callRewardVideoAdClick();
                       }

                       @Override
                       public void onVideoPlayCompleted() {
                          callRewardVideoComplete();
                       }

                       // Play start and the SDK's reward-verify callback are not forwarded; the
                       // reward is reported from onVideoRewarded only.
                       @Override
                       public void onVideoPlayStarted() {

                       }

                       @Override
                       public void onVideoRewardVerify(boolean b, UBiXRewardInfo UBiXRewardInfo) {

                       }

                       @Override
                       public void onVideoRewarded() {
                          // The reported reward has amount 0, an empty name and null custom data,
                          // and rewardVerify always returns true.
                          callRewardVideoRewardVerify(new MediationRewardItem() {
                             @Override
                             public float getAmount() {
                                return 0;
                             }

                             @Override
                             public Map<String, Object> getCustomData() {
                                return null;
                             }

                             @Override
                             public String getRewardName() {
                                return "";
                             }

                             @Override
                             public boolean rewardVerify() {
                                return true;
                             }
                          });
                       }

                       @Override
                       public void onVideoSkipped() {
                          if (!hasSkipped) {
                             hasSkipped = true;
                             callRewardVideoSkippedVideo();
                          }
                       }
                    });
            rewardVideoManager.loadAd();
         }
      });
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // The base onDestroy runs on every call, but only the first call reaches the SDK manager.
      if (!hasDestroy) {
         hasDestroy = true;
         if (rewardVideoManager != null) {
            rewardVideoManager.destroy();
         }
      }
   }

   @Override
   public void receiveBidResult(boolean isWin, double winnerPrice, int reason, Map<String, Object> extra) {
      super.receiveBidResult(isWin, winnerPrice, reason, extra);
      // A win passes the price truncated to long. A loss passes the info built from price, reason
      // and extra. Throwables are printed and swallowed.
      try {
         if (isWin) {
            if (rewardVideoManager != null) {
               rewardVideoManager.winNotice((long) winnerPrice);
            }
         } else {
            if (rewardVideoManager != null) {
               rewardVideoManager.lossNotice(MerakCustomUtil.getLossInfo(winnerPrice, reason, extra));
            }
         }
      } catch (Throwable throwable) {
         throwable.printStackTrace();
      }
   }

   @Override
   public void showAd(Activity activity) {
      // The show is posted to the UI thread. If load never ran, the manager is null and nothing is
      // shown.
      ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
         @Override
         public void run() {
            if (rewardVideoManager != null) {
               rewardVideoManager.showRewardVideo(activity);
            }
         }
      });
   }
}
