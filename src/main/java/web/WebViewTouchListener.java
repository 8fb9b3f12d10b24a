package web;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

/** Notes whether the user has touched an HTML ad's web view; the touch goes on to the view. */
public final class WebViewTouchListener implements View.OnTouchListener {
    public final WebView webView;
    public boolean touched;

    public WebViewTouchListener(WebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only a lifted finger counts; a cancelled gesture sets nothing.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touched = true;
        }
        // Returning false leaves the touch unconsumed, so the web view still gets it.
        return false;
    }
}
