// Stand-in for the Sigmob SDK's self-rendered native ad (not served by any registry): its material,
// the app's views it registers for exposure and clicks, its media view and dislike callback.
package com.sigmob.windad.natives;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sigmob.sdk.base.models.WindAdMetaData;
import com.sigmob.windad.WindAdError;

import java.util.List;

public interface WindNativeAdData {
    AdAppInfo getAdAppInfo();

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getCTAText();

    List<String> getImageUrlList();

    /** 0 unknown, 1 video, 2 single image, 3 image group. */
    int getAdPatternType();

    Bitmap getAdLogo();

    WindAdMetaData getWindAdMetaData();

    void bindViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, View dislikeView, NativeADEventListener listener);

    void bindMediaView(ViewGroup mediaLayout, NativeADMediaListener listener);

    void bindImageViews(List<ImageView> imageViews, int defaultImageRes);

    void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback);

    void destroy();

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoError(WindAdError error);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();
    }
}
