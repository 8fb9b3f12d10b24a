/*
 * Receives the Sigmob load result for NativeAdProvider. Errors become reportCode calls, while a
 * successful load wraps the first non-null ad in a NativeAdAdapter and notifies the provider's
 * stored callback.
 */
package ad.nativead;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeUnifiedAd;

import convert.CallbackFactory;

import java.util.List;

public final class NativeLoadListener implements WindNativeUnifiedAd.WindNativeAdLoadListener {
    public final NativeAdProvider provider;

    public NativeLoadListener(NativeAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onAdError(WindAdError error, String placementId) {
        NativeAdProvider p = this.provider;
        if (error != null) {
            p.reportCode(error.getErrorCode(), error.getMessage());
        } else {
            // A null error is still reported, using code 80001.
            p.reportCode(80001, "error is null");
        }
    }

    @Override
    public final void onAdLoad(List<WindNativeAdData> ads, String placementId) {
        NativeAdProvider p = this.provider;
        if (ads == null || ads.isEmpty()) {
            p.reportCode(80001, "load成功，但list为空");
            return;
        }
        // Only the first non-null entry is delivered; if every entry is null, nothing is reported
        // at all.
        for (WindNativeAdData ad : ads) {
            if (ad != null) {
                p.notifyCallback(CallbackFactory.wrap(new NativeAdAdapter(p, ad)), p.adSlotFunction);
                break;
            }
        }
    }
}
