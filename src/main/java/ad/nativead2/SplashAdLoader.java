/*
 * Starts one splash-ad load. It parses the unit id from the adapter's config, builds a KsScene
 * with that id tagged "SPLASH", and creates a new SplashAdBridge whose listener is handed to the
 * SDK. The loader keeps no reference to the bridge, but the bridge reads asyncEnabled back from it
 * on each status or LLSID request.
 */
package ad.nativead2;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

import ads.config.AdConfig;
import mediation.baidu.AdCallbackHolder;

public final class SplashAdLoader {

  public final AdCallbackHolder adapter;
  public boolean asyncEnabled;

  public SplashAdLoader(AdCallbackHolder adapter) {
    this.adapter = adapter;
  }

  public final void loadSplashAd(AdConfig config) {
    AdCallbackHolder base = this.adapter;
    if (((AdConfig) base.config) != null) {
      ((AdConfig) base.config).getCachedText();
    }
    long posId;
    try {
      // a missing or non-numeric unit id is reported as invalid
      posId =
          Long.valueOf(
              ((AdConfig) base.config) != null ? ((AdConfig) base.config).getCachedText() : null);
    } catch (Exception e) {
      base.reportCode(80001, "代码位不合法");
      return;
    }
    KsScene.Builder builder = new KsScene.Builder(posId);
    // The scene options come from the config argument, not from the adapter's config that supplied
    // the unit id.
    KsSceneHelper.configure(builder, config, "SPLASH");
    KsScene scene = builder.build();
    SplashAdBridge bridge = new SplashAdBridge(this, config, base.getCallback());
    KsAdSDK.getLoadManager().loadSplashScreenAd(scene, bridge.listener);
  }
}
