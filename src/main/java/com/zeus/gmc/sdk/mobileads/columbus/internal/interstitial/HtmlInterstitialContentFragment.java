/*
 * Runs the parent HTML interstitial view setup first, then gives the container the
 * columbus_CCFFFFFF background.
 */
package com.zeus.gmc.sdk.mobileads.columbus.internal.interstitial;

import android.os.Bundle;
import android.view.View;

import com.zeus.gmc.sdk.mobileads.columbus.R;

public class HtmlInterstitialContentFragment extends HtmlInterstitialFragment {
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The container field comes from the parent; if it or the context is missing, the
        // background stays unchanged.
        if (container != null && getContext() != null) {
            container.setBackgroundColor(getContext().getColor(R.color.columbus_CCFFFFFF));
        }
    }
}
