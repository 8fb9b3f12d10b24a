// Stand-in for the Kuaishou ad SDK's self-rendered native ad: its material and the host's views
// registered for exposure and clicks, with its interaction and video listeners.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface KsNativeAd extends BaseKSAd {
    String getActionDescription();
    String getAdDescription();
    String getAdSource();
    String getAdSourceLogoUrl(int type);
    String getAppIconUrl();
    String getAppName();
    long getAppPackageSize();
    String getAppPrivacyUrl();
    float getAppScore();
    String getAppVersion();
    String getCorporationName();
    List<KsImage> getImageList();
    String getIntroductionInfoUrl();
    /** 1 video, 2 single image, 3 image group. */
    int getMaterialType();
    String getPermissionInfoUrl();
    String getProductName();
    View getRotateView(Context context);
    KsImage getVideoCoverImage();
    int getVideoDuration();
    int getVideoHeight();
    String getVideoUrl();
    View getVideoView(Context context, KsVideoPlayConfig config);
    int getVideoWidth();
    void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener);
    void setVideoPlayListener(VideoPlayListener listener);
    void setDownloadListener(KsApkDownloadListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);
        void onAdShow(KsNativeAd ad);
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
    }

    interface VideoPlayListener {
        void onVideoPlayReady();
        void onVideoPlayStart();
        void onVideoPlayPause();
        void onVideoPlayResume();
        void onVideoPlayComplete();
        void onVideoPlayError(int code, int extra);
    }
}
