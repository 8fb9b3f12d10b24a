// Stand-in for the Kuaishou ad SDK's template feed ad and its listeners.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsFeedAd extends BaseKSAd {
    View getFeedView(Context context);
    void setVideoPlayConfig(KsVideoPlayConfig config);
    void setAdInteractionListener(AdInteractionListener listener);
    void render(AdRenderListener listener);

    interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onDislikeClicked();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
    }

    interface AdRenderListener {
        void onAdRenderSuccess(View view);
        void onAdRenderFailed(int code, String message);
    }
}
