/*
 * Starts one full-screen video load. It parses the unit id from the adapter's config, builds a
 * KsScene with that id tagged "FULL_VIDEO", and creates a fresh FullScreenVideoBridge whose
 * listener receives the SDK result. Each bridge reads asyncEnabled back from this loader on its
 * show, release, status and LLSID requests, so a change to the flag also reaches bridges that
 * already exist.
 */
package ad.nativead2;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

import ads.config.AdConfig;
import mediation.baidu.AdCallbackHolder;

public final class FullScreenVideoLoader {

  public final AdCallbackHolder adapter;
  public boolean asyncEnabled;

  public FullScreenVideoLoader(AdCallbackHolder adapter) {
    this.adapter = adapter;
  }

  public final void loadFullScreenVideoAd2(AdConfig config) {
    AdCallbackHolder base = adapter;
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
    // The scene options come from the config argument, while the unit id came from the adapter's
    // own config, so the two configs may differ.
    KsSceneHelper.configure(builder, config, "FULL_VIDEO");
    KsScene scene = builder.build();
    FullScreenVideoBridge bridge = new FullScreenVideoBridge(this, config, base.getCallback());
    KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, bridge.listener);
  }
}
