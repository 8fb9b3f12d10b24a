package com.bririvan.sdk.platform.interfaces.ad;

/**
 * The answer to a template ad load.
 */
public interface DMLoadTemplateAdListener {
    void onSuccess(DMTemplateAd templateAd);

    void onFailed(int errorCode, String errorMsg);
}
