/*
 * Turns the request's ad unit text into a numeric id, builds a KsScene with KsSceneHelper, and
 * hands the SDK the listener of a new InterstitialAdapter.
 */
package ad.nativead2;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import ads.config.AdConfig;
import mediation.baidu.AdCallbackHolder;

public final class InterstitialLoader {

    public final AdCallbackHolder request;
    /**
     * Starts false and is never set in this class.
     */
    public boolean postToMain;

    public InterstitialLoader(AdCallbackHolder request) {
        this.request = request;
    }

    public final void load(AdConfig loadConfig) {
        long adUnitId;
        try {
            AdConfig config = (AdConfig) request.config;
            // Long.valueOf throws for null or non-numeric text, so a null config or text like
            // "abc" reports 80001 and stops, while "12345" gives id 12345.
            adUnitId = Long.valueOf(config != null ? config.getCachedText() : null);
        } catch (Exception e) {
            request.reportCode(80001, "代码位不合法");
            return;
        }
        KsScene.Builder builder = new KsScene.Builder(adUnitId);
        KsSceneHelper.configure(builder, loadConfig, "INTERSTITIAL");
        final KsScene scene = builder.build();
        final InterstitialAdapter adapter = new InterstitialAdapter(this, loadConfig, request.getCallback());
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, adapter.listener);
    }
}
