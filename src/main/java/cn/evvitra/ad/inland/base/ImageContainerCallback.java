/*
 * Receives the render result for one image of an image-group feed ad: a rendered view is attached
 * to the given container, and a failure is only logged.
 */
package cn.evvitra.ad.inland.base;

import android.view.View;
import android.widget.LinearLayout;

import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

/**
 * 组图回调（源码不在树中，按调用方写出）: puts a rendered image of an image-group feed ad in its container.
 */
public final class ImageContainerCallback implements AdRenderListener {
    public final CustomFeedAdLayout layout;
    public final LinearLayout container;

    public ImageContainerCallback(CustomFeedAdLayout layout, LinearLayout container) {
        this.layout = layout;
        this.container = container;
    }

    @Override
    public void onAdRenderSuccess(View view) {
        // aspectRatio is read from the layout when the render finishes, not when this callback was
        // built, so a ratio changed in between is the one applied.
        layout.attachAdView(container, view, layout.aspectRatio);
    }

    @Override
    public void onAdRenderFailed(AdRenderRequest request) {
        // With a null request only the prefix is logged; nothing is attached or retried.
        LogEvvitra.e("EvvitraCustomFeedAdLayout image failed " + (request == null ? "" : request.message));
    }
}
