package bridge;

import android.webkit.JavascriptInterface;

import java.lang.ref.WeakReference;

import web.ClosedPositionListener;

/** The JS interface an HTML ad's page calls; it hands the page's link events to its listener. */
public final class HtmlBridge {
    /**
     * Held weakly, so the page does not keep the listener alive. Once it is collected, link events
     * are dropped.
     */
    public WeakReference<ClosedPositionListener> listenerRef;

    @JavascriptInterface
    public void onLinkClicked(String url) {
        ClosedPositionListener listener = listenerRef != null ? listenerRef.get() : null;
        if (listener != null) {
            listener.onLinkClicked(url);
        }
    }

    @JavascriptInterface
    public void onLinkLoaded(String url) {
        ClosedPositionListener listener = listenerRef != null ? listenerRef.get() : null;
        if (listener != null) {
            listener.onLinkLoaded(url);
        }
    }
}
