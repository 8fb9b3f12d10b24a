/*
 * Starts a native ad load. It keeps the config and builds a WindNativeUnifiedAd request from the
 * config's cached text, label and requested count. It attaches a NativeAdLoadListener that holds
 * the application context, then asks the handler whether to load with the bid token.
 */
package ad.nativead;

import android.content.Context;
import android.util.SparseArray;

import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;

import androidx.core.content.b_2;
import ads.config.AdConfig;
import values.ValueReader;

public final class NativeAdLoader extends AdProviderBase {

    /**
     * Replaced on every loadAd call.
     */
    public WindNativeUnifiedAd nativeAd;

    public AdConfig adParams;

    @Override
    public final void loadAd(Context context, AdConfig adParams) {
        this.adParams = adParams;
        // The listener gets the application context, so the holders built from the results hold
        // that context rather than the caller's.
        Context applicationContext = context.getApplicationContext();
        // Setting 13 gives the ad count. With no settings the count is 1, and 1 is also the
        // fallback passed to ValueReader.read.
        SparseArray<Object> mParams = this.adParams.settings;
        WindNativeAdRequest request
                = new WindNativeAdRequest(
                this.adParams.getCachedText(),
                this.adParams.getLabel(),
                mParams != null
                        ? ((Integer) ValueReader.read(
                        mParams.get(13),
                        Integer.class,
                        Integer.valueOf(1))).intValue()
                        : 1,
                null
        );
        this.nativeAd = new WindNativeUnifiedAd(request);
        this.nativeAd.setNativeAdLoadListener(new NativeAdLoadListener(this, applicationContext));
        boolean z = false;
        // The bid token is used only when handler answers true for query 8136; a null handler or a
        // null answer means a plain load.
        if (handler != null) {
            SparseArray<Object> newParams = new SparseArray<>();
            b_2.B(8136, newParams, -99999987, -99999985, Boolean.class);
            Boolean result = (Boolean) handler.apply(newParams);
            if (result != null) {
                z = result.booleanValue();
            }
        }
        if (z) {
            this.nativeAd.loadAd(getBidToken());
        } else {
            this.nativeAd.loadAd();
        }
    }
}
