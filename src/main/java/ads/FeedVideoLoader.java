/*
 * Starts portrait-video feed ad requests and supplies bidding tokens for them. loadAd stores the
 * config, creates the native manager once, builds and prepares request parameters, and hands
 * results to a FeedNativeListener. getBiddingToken reuses the same lazily created manager, so
 * whichever runs first decides its context and ad unit.
 */
package ads;

import android.content.Context;
import android.util.SparseArray;

import ads.config.AdConfig;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.bykv.vk.openvk.api.proto.ValueSet;

import values.ValueReader;

public final class FeedVideoLoader extends BaseNativeAd {

    /**
     * Set by loadAd and read by FeedNativeListener when it builds the ad.
     */
    public AdConfig config;
    public BaiduNativeManager nativeManager;

    @Override
    public final ValueSet values() {
        return null;
    }

    @Override
    public final void loadAd(Context context, AdConfig config) {
        this.config = config;
        // A null context skips the request without any failure notification.
        if (context != null) {
            if (nativeManager == null) {
                nativeManager = new BaiduNativeManager(context.getApplicationContext(), config.getAdUnitId());
            }
            RequestParameters params = AdsRuntimeConfig.buildRequestParameters(config);
            prepareRequest(getSlotId(), isClientBidding(), params);
            nativeManager.loadPortraitVideoAd(params, new FeedNativeListener(this, context));
        }
    }

    @Override
    public final <T> T getBiddingToken(int i, SparseArray extra, Class<T> tClass) {
        // Only request 8139 produces a token. It reads the context, ad unit and parameters from
        // extra keys 8009, 8007 and 8044. Any other request gets the default value for the
        // requested class.
        if (i == 8139) {
            Context context = (Context) ValueReader.read(extra.get(8009), Context.class, null);
            String adUnitId = (String) ValueReader.read(extra.get(8007), String.class, null);
            Object params = ValueReader.read(extra.get(8044), Object.class, null);

            if (nativeManager == null) {
                nativeManager = new BaiduNativeManager(context, adUnitId);
            }

            // Parameters that are not RequestParameters are replaced by null, and the token is
            // always converted to a String.
            return (T) String.valueOf(params instanceof RequestParameters ? nativeManager.getFeedBiddingToken((RequestParameters) params) : nativeManager.getFeedBiddingToken(null));
        } else {
            return (T) ValueReader.defaultFor(tClass);
        }
    }

}
