// Stand-in for UBiX's UBiXNativeAdListener: native ad load result.
package com.evvolin.ssp.open.nativee;

import com.evvolin.ssp.open.AdError;
import java.util.List;

public interface UBiXNativeAdListener {
    void onAdLoadFailed(AdError error);

    void onAdLoadSucceed(List<NativeAd> ads);
}
