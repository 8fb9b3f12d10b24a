package com.bririvan.sdk.platform.interfaces.ad;

/**
 * The answer to a rewarded video load: loaded, rendered or failed.
 */
public interface DMRewardAdListener {
    void onLoadSuccess(DMTemplateAd templateAd);

    void onLoadFail(int errorCode, String errorMsg);

    void onRenderSuccess(DMTemplateAd templateAd);

    void onRenderFail(int errorCode, String errorMsg);
}
