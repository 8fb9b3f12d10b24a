// Stand-in for the bririvan SDK's DMLoadNativeAdListener: the result of a self-rendered feed load.
package com.bririvan.sdk.platform.interfaces.nativead;

public interface DMLoadNativeAdListener {
    void onSuccess(DMNativeAd ad);

    void onFailed(int code, String message);
}
