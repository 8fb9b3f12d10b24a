// Stand-in for the Kuaishou ad SDK's banner ad and its render listener.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsBannerAd extends BaseKSAd {
    View getView(Context context, BannerAdInteractionListener listener, KsVideoPlayConfig config);

    interface BannerAdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdClose();
    }
}
