// Stand-in for the bririvan SDK's DMNativeAd: a self-rendered feed ad, its material and price, the
// views the app registers for its exposure and clicks, and its bidding result.
package com.bririvan.sdk.platform.interfaces.nativead;

import android.content.Context;
import android.view.View;

import com.bririvan.sdk.common.code.DMAdBiddingCode;

import java.util.List;

public interface DMNativeAd {
    DMFeedMaterial getNativeResponse();

    long getBidPrice();

    void registerNativeAdInteraction(Context context, View adView, List<View> clickViews, NativeAdListener listener);

    void biddingSuccess(long price);

    void biddingFailed(long price, DMAdBiddingCode code);

    void destroy();

    interface NativeAdListener {
        void onAdShow();

        void onAdClick();
    }
}
