package com.zeus.gmc.sdk.mobileads.columbus.internal.interstitial;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView of the SDK's HTML ads: scripts on (the page talks to its JS bridge), no file or content
 * access; destroy() first takes it out of its parent.
 */
public class BaseWebView extends WebView {
    public BaseWebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        // Pages cannot load file or content URIs.
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
    }

    @Override
    public void destroy() {
        // Taken out of the view hierarchy before destroy, so no parent keeps holding a destroyed
        // WebView.
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        super.destroy();
    }
}
