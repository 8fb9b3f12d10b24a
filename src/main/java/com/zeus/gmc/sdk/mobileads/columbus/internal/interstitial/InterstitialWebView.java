/*
 * A BaseWebView that passes a closed-position listener on to its HtmlBridge.
 */
package com.zeus.gmc.sdk.mobileads.columbus.internal.interstitial;

import android.content.Context;
import android.os.Handler;

import web.ClosedPositionListener;

import java.lang.ref.WeakReference;

import bridge.HtmlBridge;

public class InterstitialWebView extends BaseWebView {

    public HtmlBridge htmlBridge;

    public InterstitialWebView(final Context context) {
        super(context);
        new Handler();
    }

    public void setIClosedPositionListener(final ClosedPositionListener listener) {
        // If htmlBridge has not been assigned yet, the listener is dropped. The bridge keeps the
        // listener only through a weak reference.
        if (htmlBridge != null) {
            htmlBridge.listenerRef = new WeakReference<>(listener);
        }
    }
}
