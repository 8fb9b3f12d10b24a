/*
 * Extends the Google flexbox layout. Each constructor goes straight to its parent so the layout
 * can be built in code or inflated from XML. It also nests a LayoutParams type built on
 * FlexLayoutParams.
 */
package com.zeus.gmc.sdk.mobileads.dynamicstyle.flexbox;

import android.content.Context;
import android.util.AttributeSet;

import com.zeus.gmc.sdk.mobileads.layout.flex.FlexLayoutParams;

public class FlexboxLayout extends com.google.android.flexbox.FlexboxLayout {

    public FlexboxLayout(Context context) {
        super(context);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static class LayoutParams extends FlexLayoutParams {

        /**
         * Takes its values from the given XML attributes through FlexLayoutParams.
         */
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
