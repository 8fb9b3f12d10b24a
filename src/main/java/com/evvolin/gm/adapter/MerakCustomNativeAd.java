/*
 * Wraps one loaded UBiX NativeAd as a self-rendered mediation native ad. The constructor copies
 * the SDK ad's content into the mediation base once: texts, image, creative mode, app info and
 * optional bid price. registerView then binds the container's views to the SDK ad and can mount
 * the SDK media view. Video events reach mediation through the listener set in getMediaView, or
 * through the reporter wrapper when a customize video exists. Bid results and destroy are passed
 * back to the same SDK ad.
 */
package com.evvolin.gm.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.evvolin.ssp.open.AdError;
import com.evvolin.ssp.open.nativee.NativeAd;
import com.evvolin.ssp.open.nativee.UBiXImage;
import com.evvolin.ssp.open.nativee.UBiXNativeInteractionListener;
import com.evvolin.ssp.open.nativee.UBiXNativeVideoListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerakCustomNativeAd extends MediationCustomNativeAd {

   private NativeAd nativeAd;

   public MerakCustomNativeAd(boolean isClientBidding, NativeAd nativeAd) {
      this.nativeAd = nativeAd;
       setExpressAd(false);
      // For client bidding the SDK price is attached here, when the ad is built.
      if (isClientBidding) {
         setBiddingPrice(nativeAd.getPrice());
      }

      setTitle(nativeAd.getTitle());
      setDescription(nativeAd.getDesc());
      // Only the first SDK image is used, or the single image URL when the list is null or empty,
      // so the mediation image list always holds exactly one entry, which may be null.
      List<UBiXImage> imageList = nativeAd.getImageList();
      ArrayList<String> list = new ArrayList<>();
      if (imageList != null && !imageList.isEmpty()) {
         setImageUrl(imageList.get(0).getUrl());
         setImageWidth(imageList.get(0).getWidth());
         setImageHeight(imageList.get(0).getHeight());
         list.add(imageList.get(0).getUrl());
      } else {
         setImageUrl(nativeAd.getImageUrl());
         list.add(nativeAd.getImageUrl());
      }
      setImageList(list);
      setActionText(nativeAd.getActionButtonText());
      setSource(nativeAd.getAdSource());
      setIconUrl(nativeAd.getAppIcon());

      //1文本2图片3自定义videoView4原生视频（仅支持app下载类广告，选择此方式必须使用MediationViewBinder绑定MediaViewId）5 原生图片
      int imgAdMode=3;
      // Maps the creative type to an image mode. Type 3 gives mode 5 and swaps in the customize
      // video's cover URL when one exists. Type 1 gives 3 and type 2 gives 4. Any other type keeps
      // the default 3.
      switch (nativeAd.getCreativeType()) {
         case 3:
            if(nativeAd.getCustomizeVideo()!=null){
               setImageUrl(nativeAd.getCustomizeVideo().getCoverUrl());
            }
            imgAdMode = 5;
            //自定义视频
            break;
         case 1:
            //原生图片
            imgAdMode = 3;
            break;
         case 2:
            //原生视频
            imgAdMode = 4;
            break;
      }
      setAdImageMode(imgAdMode);

      // Only download ads get app info. ICP number and suitable age are passed in the extra map
      // under the keys "ICP" and "AGE".
      if(nativeAd.isDownloadAd()){
         MediationNativeAdAppInfo mediationNativeAdAppInfo = new MediationNativeAdAppInfo();
         mediationNativeAdAppInfo.setAppName(nativeAd.getAppName());
         mediationNativeAdAppInfo.setAuthorName(nativeAd.getAppPublisher());
         mediationNativeAdAppInfo.setVersionName(nativeAd.getAppVersion());
         mediationNativeAdAppInfo.setPackageSizeBytes(nativeAd.getAppDownloadSize());
         mediationNativeAdAppInfo.setPrivacyAgreement(nativeAd.getAppPrivacyLink());
         mediationNativeAdAppInfo.setPermissionsUrl(nativeAd.getAppPermissionLink());
         mediationNativeAdAppInfo.setFunctionDescUrl(nativeAd.getAppIntroduceLink());
         HashMap<String, Object> stringObjectHashMap = new HashMap<>();
         stringObjectHashMap.put("ICP", nativeAd.getAppICPNumber());
         stringObjectHashMap.put("AGE", nativeAd.getAppSuitableAge());
         mediationNativeAdAppInfo.setAppInfoExtra(stringObjectHashMap);
         setNativeAdAppInfo(mediationNativeAdAppInfo);
      }

      // 4 下载类，2 浏览类
      setInteractionType(nativeAd.isDownloadAd()?4:2);

   }

   /**
    * Each call installs a new video listener that forwards start, pause, resume, progress,
    * completion and errors to the matching mediation callbacks. It then returns the SDK media
    * view, or null without an ad. getVideoView and registerView both call this, so the listener is
    * set again each time.
    */
   public View getMediaView() {
      if (nativeAd != null) {
         nativeAd.setVideoListener(new UBiXNativeVideoListener() {
            @Override
            public void onVideoComplete() {
               callVideoCompleted();
            }

            @Override
            public void onVideoError(AdError adError) {
               callVideoError(adError.getErrorCode(), adError.getErrorMessage());
            }

            @Override
            public void onVideoPause() {
               callVideoPause();
            }

            @Override
            public void onVideoProgressUpdate(long p0, long p1) {
               callVideoProgressUpdate(p0, p1);
            }

            @Override
            public void onVideoResume() {
               callVideoResume();
            }

            @Override
            public void onVideoStart() {
               callVideoStart();
            }
         });
         return nativeAd.getMediaView();
      }
      return null;
   }

   @Override
   public boolean hasDislike() {
      return false;
   }

   @Override
   public TTFeedAd.CustomizeVideo getNativeCustomVideoReporter() {
      // Without a customize video the base reporter is kept. Otherwise each mediation report
      // becomes a report on the SDK customize video, which is fetched again on every call.
      if (nativeAd == null || nativeAd.getCustomizeVideo() == null) return super.getNativeCustomVideoReporter();
      else {
         return new TTFeedAd.CustomizeVideo() {
            @Override
            public String getVideoUrl() {
               return nativeAd.getCustomizeVideo().getVideoUrl();
            }

            @Override
            public void reportVideoAutoStart() {
               nativeAd.getCustomizeVideo().reportVideoStart();
            }

            // Positions and error codes are dropped. Break and pause both map to reportVideoPause,
            // auto start and start to reportVideoStart, and both error reports to
            // reportVideoError.
            @Override
            public void reportVideoBreak(long l) {
               nativeAd.getCustomizeVideo().reportVideoPause();
            }

            @Override
            public void reportVideoContinue(long l) {
               nativeAd.getCustomizeVideo().reportVideoResume();
            }

            @Override
            public void reportVideoError(long l, int i, int i1) {
               nativeAd.getCustomizeVideo().reportVideoError();
            }

            @Override
            public void reportVideoFinish() {
               nativeAd.getCustomizeVideo().reportVideoComplete();
            }

            @Override
            public void reportVideoPause(long l) {
               nativeAd.getCustomizeVideo().reportVideoPause();
            }

            @Override
            public void reportVideoStart() {
               nativeAd.getCustomizeVideo().reportVideoStart();
            }

            @Override
            public void reportVideoStartError(int i, int i1) {
               nativeAd.getCustomizeVideo().reportVideoError();
            }
         };
      }
   }

   @Override
   public String getVideoUrl() {
      return super.getVideoUrl();
   }

   @Override
   public View getVideoView() {
      return getMediaView();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if (nativeAd != null) {
         nativeAd.destroy();
      }
   }

   @Override
   public MediationConstant.AdIsReadyStatus isReadyCondition() {
      // A false isValid is reported as expired. Without an ad the base class decides.
      if (nativeAd != null) {
         boolean isReady = nativeAd.isValid();
         if (!isReady) {
            return MediationConstant.AdIsReadyStatus.AD_IS_EXPIRED;
         }
         return MediationConstant.AdIsReadyStatus.AD_IS_READY;
      }
      return super.isReadyCondition();
   }

   @Override
   public void receiveBidResult(boolean isWin, double winnerPrice, int reason, Map<String, Object> extra) {
      // The base class records the result first. A win passes the price truncated to long, so 12.9
      // becomes 12. A loss passes the info built from price, reason and extra. Any throwable is
      // printed and swallowed, so a failing notice never reaches the caller.
      super.receiveBidResult(isWin, winnerPrice, reason, extra);
      try {
         if (isWin) {
            if (nativeAd != null) {
               nativeAd.winNotice((long) winnerPrice);
            }
         } else {
            if (nativeAd != null) {
               nativeAd.lossNotice(MerakCustomUtil.getLossInfo(winnerPrice, reason, extra));
            }
         }
      } catch (Throwable throwable) {
         throwable.printStackTrace();
      }
   }

   @Override
   public void registerView(Activity activity, ViewGroup adContainer, List<View> clickViews, List<View> creativeViews, List<View> otherViews, MediationViewBinder viewBinder) {
      super.registerView(activity, adContainer, clickViews, creativeViews, otherViews, viewBinder);
      // Click, creative and other views are merged into one clickable set for the SDK. Null or
      // empty lists are skipped, and duplicates are kept.
      ArrayList<View> allOclickViews = new ArrayList<View>();
      if (clickViews != null && !clickViews.isEmpty()) {
         allOclickViews.addAll(clickViews);
      }
      if (creativeViews != null && !creativeViews.isEmpty()) {
         allOclickViews.addAll(creativeViews);
      }
      if (otherViews != null && !otherViews.isEmpty()) {
         allOclickViews.addAll(otherViews);
      }

      // Only clicks and exposures are forwarded, as callAdClick and callAdShow.
      nativeAd.registerViews(adContainer, allOclickViews, null, new UBiXNativeInteractionListener() {
         @Override
         public void onAdClicked(View view) {
            callAdClick();
         }

         @Override
         public void onAdClosed() {
         }

         @Override
         public void onAdExposeFailed(AdError adError) {
            adError.getErrorMessage();
         }

         @Override
         public void onAdExposed() {
            callAdShow();
         }

         @Override
         public void onAdStatusChanged() {

         }
      });

      // The SDK media view is mounted only when custom video is off and a binder exists. The
      // container is found by the binder's media view id inside adContainer.
      if (!isUseCustomVideo() && viewBinder != null) {
         final FrameLayout mediaContainer = adContainer.findViewById(viewBinder.mediaViewId);
         if (nativeAd != null) {
            if (mediaContainer != null) {
               final View mediaView = getMediaView();
               if (mediaView != null) {
                  //先remove
                  removeSelfFromParent(mediaView);
                  // Clears whatever the container held, so only this media view remains, filling
                  // the width and wrapping the height.
                  mediaContainer.removeAllViews();
                  //添加到容器
                  mediaContainer.addView(mediaView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
               }
            }
         }
      }
   }

   /**
    * Detaches the view only when its parent is a ViewGroup. Null views are ignored, and exceptions
    * are printed rather than thrown.
    */
   public void removeSelfFromParent(View view) {
      try {
         if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null && parent instanceof ViewGroup) {
               ViewGroup group = (ViewGroup) parent;
               group.removeView(view);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

}
