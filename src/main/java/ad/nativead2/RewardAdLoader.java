/*
 * Builds a reward-video request from an AdConfig, creates the AdHolder that will carry its result,
 * announces that holder to the callback, and then asks the SDK load manager to load. A bad
 * placement id is reported to the AdCallbackHolder. The load result goes to a RewardAdCallback
 * bound to the holder.
 */
package ad.nativead2;

import android.util.SparseArray;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

import ads.config.AdConfig;
import mediation.baidu.AdCallbackHolder;
import values.ValueReader;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class RewardAdLoader {

    /** Receives load errors and supplies the event callback. */
    public final AdCallbackHolder listener;
    /**
     * Copied onto each new AdHolder as useRewardExtra when a request is made.
     */
    public boolean rewardExtraEnabled;

    public RewardAdLoader(AdCallbackHolder listener) {
        this.listener = listener;
    }

    /**
     * Requests a reward video ad for the placement in the given config.
     */
    public final void loadRewardAd(AdConfig adConfig) {
    	long placementId = 0L;
    	try {
    		placementId = Long.valueOf(adConfig.getCachedText());
    	} catch (Exception e) {
    		listener.reportCode(80001, "代码位不合法");
    		return;
    	}
    	KsScene.Builder builder = new KsScene.Builder(placementId);
    	HashMap<String, String> extraData = new HashMap<>();
    	// If settings are absent, the empty string is still sent as thirdUserId. If entry 15 reads
    	// as null, the key is omitted.
    	String thirdUserId = "";
    	SparseArray<Object> customExtras = adConfig.settings;
    	if (customExtras != null) {
    		thirdUserId = (String) ValueReader.read(customExtras.get(15), String.class, null);
    	}
    	if (thirdUserId != null) {
    		extraData.put("thirdUserId", thirdUserId);
    	}
    	Map options = adConfig.getExtras();
    	// The "ks" extras value is sent as text under extraData; for example, a value of 42
    	// becomes "42".
    	if (options != null && options.get("ks") != null) {
    		extraData.put("extraData", String.valueOf(options.get("ks")));
    	}
    	// Reward callback extra data is set only when at least one entry was added.
    	if (extraData.size() > 0) {
    		builder.rewardCallbackExtraData(extraData);
    	}
    	KsSceneHelper.configure(builder, adConfig, "REWARD");
    	KsScene scene = builder.build();
    	// The callback is applied below without a null check, so it has to be present here.
    	Function callback = listener.getCallback();
    	boolean useRewardExtra = rewardExtraEnabled;
    	AdHolder adHolder = new AdHolder(adConfig, callback);
    	RewardAdCallback loadCallback = new RewardAdCallback(adHolder);
    	adHolder.appState = listener;
    	adHolder.config = adConfig;
    	adHolder.handler = callback;
    	adHolder.useRewardExtra = useRewardExtra;
    	// The holder is sent under key 8035 before the load starts, so the receiver already has it
    	// when any load result arrives.
    	SparseArray<Object> event = new SparseArray<>();
    	androidx.core.content.b_2.B(8128, event, -99999987, -99999985, Void.class);
    	event.put(8035, adHolder);
    	callback.apply(event);
    	// Unlike DrawAdLoader, a missing load manager ends the request silently, with no error
    	// reported.
    	if (KsAdSDK.getLoadManager() != null) {
    		KsAdSDK.getLoadManager().loadRewardVideoAd(scene, loadCallback);
    	}
    }

}
