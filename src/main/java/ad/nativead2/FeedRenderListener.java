/*
 * Completes feed rendering for a NativeAdRefresher: a failure is forwarded as an error code, and a
 * success stores the feed view and notifies the request with the wrapped holder.
 */
package ad.nativead2;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsFeedAd;
import convert.CallbackFactory;

public final class FeedRenderListener implements KsFeedAd.AdRenderListener {

    public final NativeAdRefresher owner;

    public FeedRenderListener(NativeAdRefresher parent) {
        this.owner = parent;
    }

    @Override
    public final void onAdRenderFailed(int code, String message) {
        // error callback
        owner.request.reportCode(code, message);
    }

    @Override
    public final void onAdRenderSuccess(View view) {
        final NativeAdRefresher adapter = owner;
        Context context = (Context) adapter.context.get();
        // When the weak context has been cleared, the rendered view's own context is used instead.
        if (context == null && view != null) {
            context = view.getContext();
        }
        final KsFeedAd ad = adapter.feedAd;
        // feedView stays unset without an ad or a context, but the loaded callback below still
        // runs.
        if (ad != null && context != null) {
            adapter.feedView = ad.getFeedView(context);
        }
        // loaded callback
        adapter.request.notifyCallback(CallbackFactory.wrap(adapter), adapter.handler);
    }
}
