// Stand-in for the ad SDK's draw ad: renders a plain "AD" view whose "video" starts when it is
// attached (its exposure) and completes when it is detached; reports clicks.
package cn.evvitra.ad.inland.core.draw;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.evvitra.ad.inland.base.natives.EvvitraNativesAdVideoListener;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraPlainAd;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

public class EvvitraDrawAd extends EvvitraPlainAd {
    private EvvitraDrawListener listener;
    private EvvitraNativesAdVideoListener videoListener;

    public EvvitraDrawAd(Activity activity, EvvitraSlotConfig slotConfig) {
        super(activity, slotConfig);
    }

    public void setEvvitraDrawListener(EvvitraDrawListener listener) { this.listener = listener; }

    public void setAdVideoListener(EvvitraNativesAdVideoListener videoListener) { this.videoListener = videoListener; }

    @Override protected void onLoadFailure(EvvitraAdError error) { if (listener != null) listener.onAdLoadFailure(error); }

    @Override protected void onLoaded(double price) {
        if (listener == null) return;
        listener.onAdLoadSuccess(price);
        TextView view = plainView(context, listener::onAdClick);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {
                if (destroyed) return;
                listener.onAdExposure();
                if (videoListener != null) videoListener.onVideoAdStartPlay();
            }
            @Override public void onViewDetachedFromWindow(View v) {
                if (!destroyed && videoListener != null) videoListener.onVideoAdComplete();
            }
        });
        if (videoListener != null) videoListener.onVideoLoad();
        listener.onAdRenderSuccess(view);
    }
}
