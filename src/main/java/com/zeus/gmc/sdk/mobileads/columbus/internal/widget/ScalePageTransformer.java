/*
 * ViewPager page transformer that scales pages by their offset from the center. The centered page
 * is full size, and pages one page width or more away are at 90%. In between, the scale changes
 * linearly with the distance.
 */
package com.zeus.gmc.sdk.mobileads.columbus.internal.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    private static final float MAX_SCALE = 1f;

    private static final float MIN_SCALE = 0.9f;

    @Override
    public final void transformPage(@NonNull View view, float position) {
        // Pages fully off screen keep the minimum scale, so they are already small when they slide
        // in.
        if (position < -1 || position > 1) {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        } else if (position <= 1) {
            if (position == 0) {
                view.setScaleY(MAX_SCALE);
                view.setScaleX(MAX_SCALE);
            } else if (position < 0) {
                // Left side: position -0.5 gives 0.9 + 0.1 * 0.5 = 0.95, and -1 gives 0.9.
                float scale = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (position + 1);
                view.setScaleY(scale);
                view.setScaleX(scale);
            } else {
                // Right side mirrors the left: position 0.25 gives 0.9 + 0.1 * 0.75 = 0.975.
                float scale = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - position);
                view.setScaleY(scale);
                view.setScaleX(scale);
            }
        }
    }
}
