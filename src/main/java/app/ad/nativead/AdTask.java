/*
 * One task class carries three jobs, chosen by taskType. Type 2 saves server ad configuration into
 * an AdsenseConfig, type 0 starts impression tracking on an ad view, and type 1 posts a load error
 * to the ad's listener. Each constructor fixes the type together with a matching source and data
 * object. runTask casts them back according to that type, so a cast only holds in its own case.
 */
package app.ad.nativead;


import android.view.View;


import aderror.AdError2;
import app.config.AdsenseConfig;
import config.ConfigTypeToken;
import app.task.JumpTask;
import app.util.JsonUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import org.json.JSONObject;

public final class AdTask extends JumpTask {


    public final Object source;
  public final Object data;
  public final int taskType;


    public AdTask(AdsenseConfig AdsenseConfig, JSONObject jsonObject) {
        super("AdsenseConfig", "saveAdsenseInfo", 1);
        taskType = 2;
        source = AdsenseConfig;
        data = jsonObject;
  }

    public AdTask(BaseNativeAd n_, View adId) {
        super("BaseNativeAd", "LoggingImpression Runnable", 1);
        taskType = 0;
        source = n_;
        // Only a weak reference to the view is kept, so the queued task does not hold it; by run
        // time get() may return null.
        data = new WeakReference<>(adId);
  }

  public AdTask(BaseNativeAd BaseNativeAd, AdError2 AdError) {
    super("BaseNativeAd", "post error", 1);
      taskType = 1;
      source = BaseNativeAd;
      data = AdError;
  }

  @Override
  public final void runTask() {
    switch (taskType) {
      case 1: {
          // The error goes to the ad's listener; nothing happens when no listener is set.
          AchievementApi adListener = ((BaseNativeAd) source).adListenerRef;
          if (adListener != null) {
              adListener.onAdError((AdError2) data);
          }
        return;
      }
      case 0: {
          View view = (View) ((WeakReference) data).get();
          BaseNativeAd owner = (BaseNativeAd) source;
          // The screen check runs even when the view has been collected; only the attach listener
          // needs a live view.
          BaseNativeAd.checkScreenInteractive(owner, view);
          if (view != null) {
              view.addOnAttachStateChangeListener(new AttachStateListener(owner, view));
          }
        return;
      }
      // Type 2 lands here, with source an AdsenseConfig and data the server JSON.
      default:

          // With null data nothing is parsed and the config's earlier lists stay as they were.
          if (data != null) {
              // The nativeAd, bannerAd and interstitial keys are each parsed into a separate list
              // on the config; a missing key gives optString's empty string, and that is what
              // reaches parseList.
              String nativeAdJson = ((JSONObject) data).optString("nativeAd");
              ((AdsenseConfig) source).parser.getClass();
              ((AdsenseConfig) source).nativeAds = JsonUtils.parseList(nativeAdJson, new ConfigTypeToken().type);
              if (((AdsenseConfig) source).nativeAds != null && !((AdsenseConfig) source).nativeAds.isEmpty()) {
                  Iterator iterator = ((AdsenseConfig) source).nativeAds.iterator();
                  while (iterator.hasNext()) {
                      // Each native entry is visited in turn; banner and interstitial parsing
                      // follows.
                      iterator.next().getClass();
                  }
              }
              nativeAdJson = ((JSONObject) data).optString("bannerAd");
              ((AdsenseConfig) source).parser.getClass();
               ((AdsenseConfig) source).bannerAds = JsonUtils.parseList(nativeAdJson, new ConfigTypeToken().type);

              nativeAdJson = ((JSONObject)  data).optString("interstitial");
              ((AdsenseConfig) source).parser.getClass();
               ((AdsenseConfig) source).interstitialAds = JsonUtils.parseList(nativeAdJson, new ConfigTypeToken().type);

          }
        return;
    }
  }

}
