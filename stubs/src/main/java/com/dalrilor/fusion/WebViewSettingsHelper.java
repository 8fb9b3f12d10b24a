// Stand-in for the fusion SDK's WebView set-up for landing pages: scripts, storage, wide viewport.
package com.dalrilor.fusion;

import android.webkit.WebSettings;
import android.webkit.WebView;

public final class WebViewSettingsHelper {
    public static void apply(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
