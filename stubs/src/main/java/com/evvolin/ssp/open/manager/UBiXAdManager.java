// Stand-in for UBiX's UBiXAdManager: creates the ad managers.
package com.evvolin.ssp.open.manager;

import com.evvolin.ssp.open.nativee.UBiXNativeManager;
import com.evvolin.ssp.open.nativee.express.UBiXNativeExpressManager;
import com.evvolin.ssp.open.video.UBiXRewardVideoManager;

public final class UBiXAdManager {
    public static UBiXNativeManager createNativeAd() { return new UBiXNativeManager(); }
    public static UBiXNativeExpressManager createNativeExpressAd() { return new UBiXNativeExpressManager(); }
    public static UBiXRewardVideoManager createRewardVideoAd() { return new UBiXRewardVideoManager(); }
}
