package com.bririvan.sdk.platform.interfaces.ad;

/**
 * The answer to a splash load: loaded, rendered or failed.
 */
public interface DMSplashAdListener {
    void onLoadSuccess(DMTemplateAd templateAd);

    void onLoadFail(int errorCode, String errorMsg);

    void onRenderSuccess(DMTemplateAd templateAd);

    void onRenderFail(int errorCode, String errorMsg);
}
