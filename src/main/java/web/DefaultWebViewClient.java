package web;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** An HTML ad's plain web view client: pages load in the view itself. */
public final class DefaultWebViewClient extends WebViewClient {
    /**
     * Stored only; nothing in this class reads it.
     */
    public final int kind;

    public DefaultWebViewClient(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false lets the WebView load every URL itself, so no link is handed to another
        // app.
        return false;
    }
}
