// Stand-in for the ad SDK's loaded native ad: its material, the host's views registered for
// exposure (when the container is attached) and clicks, and a plain "AD" media view.
package cn.evvitra.ad.inland.base.natives;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.core.config.EvvitraPlainAd;

public class EvvitraNativeAdvert {
    private final Context context;
    private final EvvitraNativeAdData data;
    private EvvitraNativeADEventListener eventListener;
    private EvvitraNativesAdVideoListener videoListener;
    private View mediaView;
    private boolean exposed;

    public EvvitraNativeAdvert(Context context, EvvitraNativeAdData data) {
        this.context = context;
        this.data = data;
    }

    public EvvitraNativeAdData getEvvitraNativeAdData() { return data; }

    public void notifyWinPrice(double price, EvvitraBidderSource source) { }

    public void registerNativeView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                   List<View> directDownloadViews, EvvitraNativeADEventListener listener) {
        eventListener = listener;
        if (clickViews != null) {
            for (View view : clickViews) view.setOnClickListener(v -> listener.onClick());
        }
        if (container.isAttachedToWindow()) exposed();
        else container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { exposed(); }
            @Override public void onViewDetachedFromWindow(View v) { }
        });
    }

    private void exposed() {
        if (exposed || eventListener == null) return;
        exposed = true;
        eventListener.onExposure();
        if (videoListener != null) videoListener.onVideoAdStartPlay();
    }

    public View getNativeMediaAdView() {
        if (mediaView == null) {
            mediaView = EvvitraPlainAd.plainView(context, () -> { if (eventListener != null) eventListener.onClick(); });
        }
        return mediaView;
    }

    public void setAdVideoListener(EvvitraNativesAdVideoListener videoListener) { this.videoListener = videoListener; }
}
