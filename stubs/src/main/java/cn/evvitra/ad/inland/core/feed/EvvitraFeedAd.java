// Stand-in for the ad SDK's template feed ad: renders a plain "AD" view, reports its exposure when
// attached, its clicks, and a close on a long press.
package cn.evvitra.ad.inland.core.feed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraPlainAd;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

public class EvvitraFeedAd extends EvvitraPlainAd {
    private EvvitraFeedListener listener;

    public EvvitraFeedAd(Activity activity, EvvitraSlotConfig slotConfig) {
        super(activity, slotConfig);
    }

    public void setEvvitraFeedListener(EvvitraFeedListener listener) { this.listener = listener; }

    @Override protected void onLoadFailure(EvvitraAdError error) { if (listener != null) listener.onAdLoadFailure(error); }

    @Override protected void onLoaded(double price) {
        if (listener == null) return;
        listener.onAdLoadSuccess(price);
        TextView view = plainView(context, listener::onAdClick);
        view.setOnLongClickListener(v -> { listener.onAdClose(); return true; });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { if (!destroyed) listener.onAdExposure(); }
            @Override public void onViewDetachedFromWindow(View v) { }
        });
        listener.onAdRenderSuccess(view);
    }
}
