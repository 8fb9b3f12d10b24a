// Stand-in for UBiX's UBiXNativeExpressAdListener: express ad load result.
package com.evvolin.ssp.open.nativee.express;

import com.evvolin.ssp.open.AdError;
import java.util.List;

public interface UBiXNativeExpressAdListener {
    void onAdLoadFailed(AdError error);

    void onAdLoadSucceed(List<NativeExpressAd> ads);
}
