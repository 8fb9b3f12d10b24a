/*
 * Starts a Sigmob native ad load from the slot configuration, and only one case proceeds: flow
 * mode 4 with render type 2, both read from the config cache. Every other case reports code 80001
 * with a message and returns. A started load delivers its results to NativeLoadListener.
 */
package ad.nativead;

import android.content.Context;
import android.util.SparseArray;

import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;

import ads.config.AdConfig;

import values.ValueReader;

import java.util.function.Function;

public final class NativeAdProvider extends AdProviderBase {
    /**
     * Assigned by loadAd on the supported path, and destroyed by NativeAdAdapter on function 8109.
     */
    public WindNativeUnifiedAd unifiedAd;
    /**
     * slotValues and adSlotFunction are stored whenever the context is non-null, before any check
     * of the cache, because NativeAdAdapter's constructor reads both.
     */
    public AdConfig slotValues;
    public Function adSlotFunction;

    @Override
    public final void loadAd(Context context, AdConfig slotValues) {
        int renderType = 0;
        int flowMode = 0;
        // The cache is read before the context test, so slotValues itself must be non-null.
        SparseArray<Object> cacheMap = slotValues.cache;

        if (context != null) {
            this.slotValues = slotValues;
            this.adSlotFunction = getCallback();

            // Without a cache, flowMode stays 0 and the load is rejected at the end. For example,
            // cache entries 8094=4 and 8085=2 reach the request.
            if (slotValues.hasCache()) {
                flowMode = (Integer) ValueReader.read(cacheMap.get(8094), Integer.class, flowMode);
            }

            if (flowMode == 4) {
                if (slotValues.hasCache()) {
                    renderType = (Integer) ValueReader.read(cacheMap.get(8085), Integer.class, renderType);
                }

                // Render type 1 and any render type other than 2 are rejected with different
                // messages.
                if (renderType == 1) {
                    reportCode(80001, "sigmob\u4e0d\u652f\u6301\u4fe1\u606f\u6d41\u6a21\u7248");
                    return;
                }

                if (renderType == 2) {
                    WindNativeAdRequest request = new WindNativeAdRequest(
                            slotValues.getCachedText(),
                            this.slotValues.getLabel(),
                            1,
                            null
                    );
                    this.unifiedAd = new WindNativeUnifiedAd(request);
                    NativeLoadListener loadListener = new NativeLoadListener(this);
                    this.unifiedAd.setNativeAdLoadListener(loadListener);
                    this.unifiedAd.loadAd();
                    return;
                }

                reportCode(80001, "sigmob\u6e32\u67d3\u7c7b\u578b\u9519\u8bef");
                return;
            }

            reportCode(80001, "sigmob\u4e0d\u652f\u6301banner");
            return;
        }

        reportCode(80001, "context is null or adSlotValueSet is null");
    }
}
