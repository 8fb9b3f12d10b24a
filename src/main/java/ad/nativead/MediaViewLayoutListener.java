/*
 * Waits to bind a native ad's media to its container until a layout pass finds the container
 * visible. It then unregisters itself, so at most one binding happens.
 */
package ad.nativead;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.sigmob.windad.natives.WindNativeAdData;

public final class MediaViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NativeAdHolder holder;
    public final FrameLayout container;

    @Override
    public final void onGlobalLayout() {
        FrameLayout adContainer = container;
        // While the container is not visible, each layout pass does nothing and the listener stays
        // registered.
        if (adContainer.getVisibility() == View.VISIBLE) {
            NativeAdHolder adHolder = holder;
            WindNativeAdData nativeData = adHolder.nativeData;
            // With no ad data the listener still removes itself, so no later pass will bind the
            // media.
            if (nativeData != null) {
                nativeData.bindMediaView(adContainer, adHolder.mediaConfig);
            }
            if (adContainer.getViewTreeObserver() != null) {
                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    }

    public MediaViewLayoutListener(NativeAdHolder holder, FrameLayout container) {
        this.holder = holder;
        this.container = container;
    }
}
