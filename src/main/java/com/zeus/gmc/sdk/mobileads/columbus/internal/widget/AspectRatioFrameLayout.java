/*
 * FrameLayout that reshapes its measured size to a set width-to-height ratio. The layout first
 * measures normally, then checks how far the result is from the target ratio. Past a 1% tolerance
 * it shrinks one side and measures again with exact sizes. The last corrected size and ratio are
 * cached so later passes with the same values return early.
 */
package com.zeus.gmc.sdk.mobileads.columbus.internal.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.FrameLayout;

@SuppressLint("ViewConstructor")
public final class AspectRatioFrameLayout extends FrameLayout {
    /**
     * Relative difference between target and measured ratios that is still accepted as is; 0.01
     * means within 1%.
     */
    private static final float MAX_ASPECT_RATIO_DEFORMATION_FRACTION = 0.01f;

    /**
     * Target width divided by height; zero or negative turns the correction off.
     */
    public float aspectRatio;
    /**
     * lastAspectRatio, lastHeight and lastWidth record the size and ratio of the last corrective
     * measure, for the early return below.
     */
    public float lastAspectRatio;
    public int lastHeight;

    public int lastWidth;

    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    /**
     * Layout is requested only when the value changes, which avoids needless measure passes.
     */
    public void setAspectRatio(float aspectRatio) {
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio <= 0) {
            // Aspect ratio not set.
            return;
        }

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (width == 0 || height == 0) {
            // Measure to 0.
            return;
        }

        if (width == lastWidth && height == lastHeight && lastAspectRatio == aspectRatio) {
            // Size already adjusted.
            return;
        }

        float viewAspectRatio = width / (float) height;
        // Positive means the view is too tall for the target ratio, negative too wide. For target
        // 16/9 on 1080x1080, the view ratio is 1 and the deformation 0.78, so height becomes (int)
        // 607.5 = 607. For target 0.5 on 1000x1000 it is -0.5, so width becomes 500.
        float aspectDeformation = aspectRatio / viewAspectRatio - 1;
        if (Math.abs(aspectDeformation) <= MAX_ASPECT_RATIO_DEFORMATION_FRACTION) {
            // We're within the allowed tolerance.
            return;
        }

        if (aspectDeformation > 0) {
            height = (int) (width / aspectRatio);
        } else {
            width = (int) (height * aspectRatio);
        }

        // A second measure with EXACTLY specs makes the frame and its children take the corrected
        // size and not the first, free measurement.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        lastWidth = width;
        lastHeight = height;
        lastAspectRatio = aspectRatio;
    }

}
