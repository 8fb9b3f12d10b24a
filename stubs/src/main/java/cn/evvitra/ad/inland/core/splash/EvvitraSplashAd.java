// Stand-in for the ad SDK's splash ad: a plain "AD" view shown in the container for SHOW_MILLIS, then closed.
package cn.evvitra.ad.inland.core.splash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evvitra.ad.inland.base.network.ok.HttpRequestUtil;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraPlainAd;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

public class EvvitraSplashAd extends EvvitraPlainAd {
    public static final long SHOW_MILLIS = 3000;
    private EvvitraSplashListener listener;

    public EvvitraSplashAd(Context context, EvvitraSlotConfig slotConfig) {
        super(context, slotConfig);
    }

    public void setEvvitraSplashListener(EvvitraSplashListener listener) { this.listener = listener; }

    @Override protected void onLoadFailure(EvvitraAdError error) { if (listener != null) listener.onAdLoadFailure(error); }

    @Override protected void onLoaded(double price) {
        if (listener == null) return;
        listener.onAdLoadSuccess(price);
        listener.onAdRenderSuccess();
    }

    public void showAd(Context context, ViewGroup container) {
        if (destroyed) {
            if (listener != null) listener.onAdShowFailure(new EvvitraAdError("40002", "ad destroyed"));
            return;
        }
        TextView view = plainView(context, () -> { if (listener != null) listener.onAdClick(); });
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (listener != null) listener.onAdExposure();
        HttpRequestUtil.mainHandler.postDelayed(() -> {
            if (view.getParent() == null) return;
            container.removeView(view);
            if (listener != null) listener.onAdClose();
        }, SHOW_MILLIS);
    }
}
