package com.zeus.gmc.sdk.mobileads.columbus.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The AdChoices icon of a native ad; MultiTask loads its bitmap and shows it once loaded.
 */
public class AdChoicesView extends ImageView {
    public AdChoicesView(Context context) {
        super(context);
    }

    /**
     * The (Context, AttributeSet) constructor is the one used when inflating from XML.
     */
    public AdChoicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
