/*
 * Stops link taps inside an HTML ad from loading in the ad's own web view. Each requested URL goes
 * to whatever app can view it, and the adapter is told of the click either way.
 */
package jump;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import adapter.InterstitialAdAdapter;

/**
 * An HTML ad's web view client that opens the ad's links outside the ad, in the browser, and
 * tells the ad's adapter of the click.
 */
public final class JumpWebViewClient extends WebViewClient {
    public final InterstitialAdAdapter adapter;
    public final WebView webView;

    public JumpWebViewClient(InterstitialAdAdapter adapter, WebView webView) {
        this.adapter = adapter;
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();
        // The view's context need not be an activity, and starting an activity from a non-activity
        // context requires FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(Intent.ACTION_VIEW, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles this link.
        }
        adapter.onClicked(url.toString());
        // Returning true tells the web view not to load the URL itself.
        return true;
    }
}
