/*
 * Web view used as an ad end card, built on BaseWebView and created from a context alone.
 */
package com.zeus.gmc.sdk.mobileads.columbus.internal.player;

import android.content.Context;

import com.zeus.gmc.sdk.mobileads.columbus.internal.interstitial.BaseWebView;

import endcard.EndCardListener;

public class EndCardView extends BaseWebView {
    public EndCardView(Context context) {
        super(context);
    }

    public void setEndCardListener(EndCardListener endCardListener) {}
}
