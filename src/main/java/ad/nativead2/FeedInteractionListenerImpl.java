/*
 * Forwards a feed ad's click, show and dislike events to the owning NativeAdRefresher's handler.
 * Each event builds a fresh SparseArray and passes it through b_2.B with its event code: 1009 for
 * click, 1008 for show and 1014 for dislike. The handler is read at each event, so events are
 * dropped while it is null, and the two download-tips callbacks do nothing.
 */
package ad.nativead2;

import android.util.SparseArray;

import com.kwad.sdk.api.KsFeedAd;

import java.util.function.Function;

/**
 * 信息流广告 交互监听类
 */
public final class FeedInteractionListenerImpl implements KsFeedAd.AdInteractionListener {

    public final NativeAdRefresher owner;

    public FeedInteractionListenerImpl(NativeAdRefresher parent) {
        this.owner = parent;
    }

    @Override
    public final void onAdClicked() {
        final Function c = owner.handler;
        if (c != null) {
            SparseArray params = new SparseArray();
            androidx.core.content.b_2.B(1009, params, -99999987, -99999985, Void.class);
            c.apply(params);
        }
    }

    @Override
    public final void onAdShow() {
        final Function c = owner.handler;
        if (c != null) {
            SparseArray params = new SparseArray();
            androidx.core.content.b_2.B(1008, params, -99999987, -99999985, Void.class);
            c.apply(params);
        }
    }

    @Override
    public final void onDislikeClicked() {
        final Function c = owner.handler;
        if (c != null) {
            SparseArray params = new SparseArray();
            androidx.core.content.b_2.B(1014, params, -99999987, -99999985, Void.class);
            c.apply(params);
        }
    }

    @Override
    public final void onDownloadTipsDialogShow() {

    }

    @Override
    public final void onDownloadTipsDialogDismiss() {

    }
}
