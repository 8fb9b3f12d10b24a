/*
 * Adapts a Baidu express native ad to the SDK's template-ad interface. loadAd stores the tracker
 * and request listener, builds a TemplateAd whose listener setters, render, destroy and bidding
 * hooks act on this object's fields, then starts a Baidu express load answered by
 * ExpressLoadListener. On a usable first response it turns the eCPM into a bid price, records it
 * on the tracker, attaches interaction and dislike listeners and passes the TemplateAd to the
 * request listener; the app must then call startRender to get a view. All inner classes read and
 * write the same outer fields, so destroy clearing the tracker and response affects every later
 * callback.
 */
package com.bririvan.sdk.channel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.bririvan.sdk.common.bean.TemplateAd;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.code.ErrorResult;
import com.bririvan.sdk.common.proto.UnionTracker;
import com.bririvan.sdk.click.AdLog;
import com.bririvan.sdk.platform.base.ChannelBaseAd;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdRequestListener;
import com.bririvan.sdk.platform.utils.OpenUtils;

import java.util.List;

public class InfoFlowAd extends ChannelBaseAd {
  /**
   * Set by the app through the TemplateAd's setTemplateAdListener and may stay null, so each use
   * checks it first.
   */
  public DMTemplateAd.AdListener adListener;
  public DMTemplateAd.DislikeAdListener dislikeAdListener;
  /**
   * Holds the first response of the latest load; it is assigned in onNativeLoad once an eCPM
   * string is present and is released by destroy.
   */
  public ExpressResponse expressResponse;
  public ChannelAdRequestListener requestListener;
  public TemplateAd templateAd;
  public ChannelAdTracker tracker;

  /**
   * Load failures log the reason and, if a request listener was given, report it with the current
   * tracker.
   */
  public final void onRequestFailed(String tip) {
    AdLog.logError("信息流广告->" + tip);
    ChannelAdRequestListener channelAdRequestListener = this.requestListener;
    if (channelAdRequestListener != null) {
      channelAdRequestListener.onFailed(this.tracker, tip);
    }
  }

  public void loadAd(Context context, ChannelAdTracker channelAdTracker, ChannelAdRequestListener adRequestListener) {
    try {
      this.tracker = channelAdTracker;
      this.requestListener = adRequestListener;
      // The template ad is built before the load starts so that onNativeLoad can set its bid price
      // and hand this same instance to onSuccess.
      this.templateAd = new TemplateAd() {

        @Override
        public void setTemplateAdListener(DMTemplateAd.AdListener listener) {
          InfoFlowAd.this.adListener = listener;
        }

        @Override
        public void setDislikeAdListener(DMTemplateAd.DislikeAdListener listener) {
          InfoFlowAd.this.dislikeAdListener = listener;
        }

        @Override
        public void startRender() {
          try {
            // Rendering is only possible after onNativeLoad stored a response; calling it earlier
            // or after destroy goes to onRenderFailed.
            if (InfoFlowAd.this.expressResponse != null) {
              AdLog.logInfo("信息流广告->开始渲染");
              InfoFlowAd.this.expressResponse.render();
            } else {
              InfoFlowAd.this.onRenderFailed("广告对象为空,渲染失败");
            }
          } catch (Throwable t) {
            InfoFlowAd.this.onRenderFailed("渲染出现异常: " + t);
          }
        }

        @Override
        public void destroy() {
          // After this, bidding, click and show reports receive a null tracker.
          if (InfoFlowAd.this.tracker != null) {
            InfoFlowAd.this.tracker = null;
          }
          if (InfoFlowAd.this.expressResponse != null) {
            InfoFlowAd.this.expressResponse.destroy();
            InfoFlowAd.this.expressResponse = null;
          }
        }

        @Override
        public void biddingSuccess(long bidFinallyPrice) {
          ChannelBaseAd.platformAdBiddingSuccessReport(context, InfoFlowAd.this.tracker, "百度->信息流->应用层竞价成功->");
        }

        @Override
        public void biddingFailed(long bidFinallyPrice, DMAdBiddingCode winCode) {
          ChannelBaseAd.platformAdBiddingFailedReport(context, InfoFlowAd.this.tracker, "百度->信息流->应用层竞价失败->");
        }

        @Override
        public void biddingFailedPrivate(List<UnionTracker.UnionDspTracker> dspTrackers, ChannelAdTracker tracker, long bidFinallyPrice, DMAdBiddingCode winCode) {
          // Uses the tracker passed as a parameter, not the field, so it still works after destroy
          // has cleared the field.
          if (dspTrackers != null) {
            dspTrackers.add(OpenUtils.createChannelTracker(tracker, "聚合SDK->百度->信息流->组装竞价失败Tracker->"));
          }
        }
      };
      // The code id comes from the tracker, so a null channelAdTracker throws here and is reported
      // by the catch below.
      new BaiduNativeManager(context, channelAdTracker.getChannelCodeId()).loadExpressAd(new RequestParameters.Builder().build(), new ExpressLoadListener(context));
    } catch (Exception e) {
      // Exceptions during setup are sent to the listener directly, bypassing onRequestFailed, so
      // nothing is logged for them.
      if (adRequestListener != null) {
        adRequestListener.onFailed(channelAdTracker, "信息流广告->请求异常: " + e);
      }
    }
  }

  public class ExpressLoadListener implements BaiduNativeManager.ExpressAdListener {
    private final Context context;

    public ExpressLoadListener(Context context) {
      this.context = context;
    }

    @Override
    public void onNoAd(int code, String tip, ExpressResponse expressResponse) {
      // The channel's code and tip are ignored; every no-ad result gives the same reason.
      InfoFlowAd.this.onRequestFailed("无广告返回");
    }

    @Override
    public void onNativeFail(int code, String tip, ExpressResponse expressResponse) {
      InfoFlowAd infoFlowAd = InfoFlowAd.this;
      StringBuilder sb = new StringBuilder();
      sb.append("请求失败: ");
      // A null or empty tip gives just the prefix, so the word "null" never appears in the reason.
      if (TextUtils.isEmpty(tip)) {
        tip = "";
      }
      sb.append(tip);
      infoFlowAd.onRequestFailed(sb.toString());
    }

    @Override
    public void onNativeLoad(List<ExpressResponse> expressResponses) {
      int profit;
      try {
        // Without a request listener nobody can receive the ad, so the response is dropped
        // silently and not stored.
        if (InfoFlowAd.this.requestListener == null) {
          return;
        }
        if (expressResponses == null || expressResponses.size() <= 0) {
          InfoFlowAd.this.onRequestFailed("渠道无广告信息返回");
          return;
        }
        // Only the first response is used; any further ones are ignored.
        ExpressResponse adResp = expressResponses.get(0);
        if (adResp == null) {
          InfoFlowAd.this.onRequestFailed("渠道返回的广告为空,无法展示");
          return;
        }
        String priceTag = adResp.getECPMLevel();
        if (TextUtils.isEmpty(priceTag)) {
          InfoFlowAd.this.onRequestFailed("广告报价获取失败");
          return;
        }
        InfoFlowAd.this.expressResponse = adResp;
        // For example "150" parses to 150; a non-numeric string throws NumberFormatException,
        // which the catch at the end reports as a processing failure.
        long price = Long.valueOf(priceTag);
        // Zero or negative prices are rejected before any bid is computed.
        if (price < 1) {
          InfoFlowAd.this.onRequestFailed("原价低于1分钱,不参与竞价,广告请求失败, ecpm = " + price);
          return;
        }
        // With no tracker the margin is 0 and the price is neither recorded nor stamped.
        if (InfoFlowAd.this.tracker != null) {
          profit = InfoFlowAd.this.tracker.getProfitMargin();
        } else {
          profit = 0;
        }
        // The bid price is derived from the channel's eCPM and the tracker's margin
        long bidPrice = ChannelBaseAd.getPrice(price, profit);
        if (InfoFlowAd.this.tracker != null) {
          InfoFlowAd.this.tracker.setPrice(price);
          InfoFlowAd.this.tracker.setBidPrice(bidPrice);
          InfoFlowAd.this.tracker.setBidTs(ChannelBaseAd.getTime());
        }
        AdLog.logInfo("信息流广告->广告原价 = " + price + " 分,现价 = " + bidPrice + " 分");
        InfoFlowAd.this.templateAd.setBidPrice(bidPrice);
        // Listeners are attached before onSuccess so that render, click and exposure callbacks
        // reach this object however soon the app renders.
        InfoFlowAd.this.expressResponse.setInteractionListener(new ExpressInteractionListener(this));
        InfoFlowAd.this.expressResponse.setAdDislikeListener(new DislikeListener(this));
        InfoFlowAd.this.requestListener.onSuccess(InfoFlowAd.this.templateAd, InfoFlowAd.this.tracker);
      } catch (Throwable e) {
        InfoFlowAd.this.onRequestFailed("请求处理异常: " + e);
      }
    }

    @Override
    public void onVideoDownloadFailed() {
      AdLog.logDebug("信息流广告->视频广告下载失败");
    }

    @Override
    public void onVideoDownloadSuccess() {
      AdLog.logDebug("信息流广告->视频广告下载成功");
    }

    @Override
    public void onLpClosed() {
      AdLog.logDebug("信息流广告->落地页被关闭");
    }

    public class ExpressInteractionListener implements ExpressResponse.ExpressInteractionListener {
      private final ExpressLoadListener loadListener;

      public ExpressInteractionListener(ExpressLoadListener listener) {
        this.loadListener = listener;
      }

      @Override
      public void onAdClick() {
        if (InfoFlowAd.this.adListener != null) {
          InfoFlowAd.this.adListener.onAdClick();
        }
        // The click report is sent even when the app set no listener.
        ChannelBaseAd.platformAdClickReport(this.loadListener.context, InfoFlowAd.this.tracker, "百度->信息流->点击事件->");
      }

      @Override
      public void onAdRenderSuccess(View view, float width, float height) {
        try {
          Context context = this.loadListener.context;
          // The view argument is ignored; the ad's own express view is used, and only while
          // isReady confirms the ad is still valid for this context.
          if (context == null || InfoFlowAd.this.adListener == null || InfoFlowAd.this.templateAd == null || InfoFlowAd.this.expressResponse == null || !InfoFlowAd.this.expressResponse.isReady(context)) {
            InfoFlowAd.this.onRenderFailed("广告过期或回调对象为空");
            return;
          }
          InfoFlowAd.this.templateAd.setView(InfoFlowAd.this.expressResponse.getExpressAdView());
          // Marking the ad ready before onRenderSuccess lets the app's callback find the view
          // already set.
          InfoFlowAd.this.templateAd.setReady(true);
          InfoFlowAd.this.adListener.onRenderSuccess();
        } catch (Throwable e) {
          InfoFlowAd.this.onRenderFailed("渲染完成后处理异常: " + e);
        }
      }

      @Override
      public void onAdRenderFail(View view, String msg, int code) {
        if (InfoFlowAd.this.adListener != null) {
          // Passes the channel's own code and message through, unlike onRenderFailed, which uses a
          // generic failure code.
          InfoFlowAd.this.adListener.onRenderFail(code, msg);
        }
      }

      @Override
      public void onAdExposed() {
        if (InfoFlowAd.this.adListener != null) {
          InfoFlowAd.this.adListener.onAdShow();
        }
        // As with clicks, exposure is reported with the tracker whether or not an app listener
        // exists.
        ChannelBaseAd.platformAdShowReport(this.loadListener.context, InfoFlowAd.this.tracker, "百度->信息流->曝光事件->");
      }

      @Override
      public void onAdUnionClick() {
        AdLog.logDebug("联盟官网点击回调");
      }
    }

    /**
     * Hands the user's dislike of the express ad to the app's dislike listener; Baidu gives the
     * reason's text only, so it is reported as item 0.
     */
    public class DislikeListener implements ExpressResponse.ExpressDislikeListener {
      private final ExpressLoadListener loadListener;

      public DislikeListener(ExpressLoadListener listener) {
        this.loadListener = listener;
      }

      @Override
      public void onDislikeWindowShow() {
        // Dislike events go nowhere when the app has not set a dislike listener.
        if (InfoFlowAd.this.dislikeAdListener != null) {
          InfoFlowAd.this.dislikeAdListener.onShow();
        }
      }

      @Override
      public void onDislikeItemClick(String reason) {
        if (InfoFlowAd.this.dislikeAdListener != null) {
          InfoFlowAd.this.dislikeAdListener.onItemClick(0, reason);
        }
      }

      @Override
      public void onDislikeWindowClose() {
        if (InfoFlowAd.this.dislikeAdListener != null) {
          InfoFlowAd.this.dislikeAdListener.onClose();
        }
      }
    }
  }

  /**
   * Used for failures detected locally, so the listener receives ErrorResult.failed() with a text
   * reason instead of a channel code.
   */
  public final void onRenderFailed(String tip) {
    AdLog.logError("信息流广告->" + tip);
    DMTemplateAd.AdListener listener = this.adListener;
    if (listener != null) {
      listener.onRenderFail(ErrorResult.failed(), tip);
    }
  }
}
