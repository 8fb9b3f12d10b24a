package ads;

import ads.config.AdConfig;

import com.baidu.mobads.sdk.api.RequestParameters;

/**
 * What the Baidu loaders take from the bridge's config: the app's own Baidu request parameters,
 * and Baidu's action type in the host's interaction types.
 */
public final class AdsRuntimeConfig {
    private AdsRuntimeConfig() {
    }

    /** The RequestParameters the app put in the slot's extras, or null. */
    public static RequestParameters buildRequestParameters(AdConfig config) {
        // A null config, or extras of another type, yield null and do not throw a cast failure.
        Object parameters = config == null ? null : config.getBaiduRequestParameters();
        return parameters instanceof RequestParameters ? (RequestParameters) parameters : null;
    }

    /** Baidu's 2 (an app download) is the host's download type 4; every other action opens a page (3). */
    public static int mapActionType(int adActionType) {
        // For example, 2 gives 4, and 0, 1 or 5 give 3.
        return adActionType == 2 ? 4 : 3;
    }
}
