/*
 * A TextView subclass that adds no behavior of its own; its three constructors pass context,
 * attributes and default style straight to TextView, so it can be built in code or inflated from
 * XML.
 */
package com.zeus.gmc.sdk.mobileads.columbus.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class PrivacyContentView extends TextView {
    public PrivacyContentView(final Context context) {
        super(context);
    }

    public PrivacyContentView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivacyContentView(
            final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
    }
}
