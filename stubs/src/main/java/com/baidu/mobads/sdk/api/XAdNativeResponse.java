// Stand-in for Baidu mobads' XAdNativeResponse: the plain feed ad the native manager answers with.
package com.baidu.mobads.sdk.api;

public class XAdNativeResponse implements NativeResponse {
    private AdPrivacyListener privacyListener;

    @Override
    public String getECPMLevel() {
        return PlainBaiduAd.ECPM_LEVEL;
    }

    @Override
    public int getAdActionType() {
        // Always a page-opening ad here; real ads carry their own action type.
        return 1;
    }

    @Override
    public void setAdPrivacyListener(AdPrivacyListener listener) {
        privacyListener = listener;
    }
}
