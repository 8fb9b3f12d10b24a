/*
 * Builds a draw-ad request from an AdConfig and hands it to the SDK load manager, reporting
 * failures through the AdCallbackHolder. The placement id is parsed from the config's cached text,
 * KsSceneHelper configures the scene, and the config sets its size and ad count. Results go to a
 * DrawAdListener bound to a fresh DrawAdHolder.
 */
package ad.nativead2;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import ads.config.AdConfig;
import mediation.baidu.AdCallbackHolder;

public final class DrawAdLoader {

    /** Receives load errors. */
    public final AdCallbackHolder listener;
    /**
     * Copied into each DrawAdListener when a request is made, so a later change does not affect
     * requests already in flight.
     */
    public boolean enabled;

    public DrawAdLoader(AdCallbackHolder listener) {
        this.listener = listener;
    }

    /**
     * Requests draw ads for the placement in the given config.
     */
    public final void loadDrawAd(Context activity, AdConfig adConfig) {
    	long placementId = 0L;
    	try {
    		// Long.valueOf throws on null or non-numeric text such as "abc", and the catch then
    		// reports 80001 and returns before any scene is built.
    		placementId = Long.valueOf(adConfig.getCachedText());
    	} catch (Exception e) {
    		listener.reportCode(80001, "代码位ID不合法");
    		return;
    	}
    	KsScene.Builder builder = new KsScene.Builder(placementId);
    	KsSceneHelper.configure(builder, adConfig, "DRAW");
    	builder.height(adConfig.getAdHeight());
    	builder.width(adConfig.getAdWidth());
    	// The config's format value is passed as the number of ads to request.
    	builder.adNum(adConfig.getFormat());
    	KsScene scene = builder.build();
    	boolean enabled = this.enabled;
    	DrawAdHolder holder = new DrawAdHolder();
    	holder.appState = listener;
    	DrawAdListener loadCallback = new DrawAdListener(holder, activity, adConfig, enabled);
    	KsLoadManager loadManager = KsAdSDK.getLoadManager();
    	// With no load manager, the request is reported as failed with code 80001 instead of being
    	// sent.
    	if (null != loadManager) {
    		loadManager.loadDrawAd(scene, loadCallback);
    		return;
    	}
    	listener.reportCode(80001, "loadManager is null can not load ads");
    }

}
