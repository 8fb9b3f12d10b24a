// Stand-in for the ad SDK's banner ad: itself the view; it holds a plain "AD" view once loaded,
// reports its exposure when attached, its clicks, and a close on a long press.
package cn.evvitra.ad.inland.core.banner;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.network.ok.HttpRequestUtil;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraPlainAd;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

public class EvvitraBannerAd extends FrameLayout {
    private final EvvitraSlotConfig slotConfig;
    private EvvitraBannerListener listener;
    private boolean destroyed, exposed;

    public EvvitraBannerAd(Activity activity, EvvitraSlotConfig slotConfig) {
        super(activity);
        this.slotConfig = slotConfig;
    }

    public void setEvvitraBannerListener(EvvitraBannerListener listener) { this.listener = listener; }

    public void loadAd() {
        HttpRequestUtil.mainHandler.post(() -> {
            if (destroyed || listener == null) return;
            String slotID = slotConfig == null ? null : slotConfig.getSlotID();
            if (slotID == null || slotID.isEmpty()) {
                listener.onAdLoadFailure(new EvvitraAdError("40001", "slot id is empty"));
                return;
            }
            listener.onAdLoadSuccess(EvvitraPlainAd.PRICE);
            TextView view = EvvitraPlainAd.plainView(getContext(), listener::onAdClick);
            view.setOnLongClickListener(v -> { removeAllViews(); listener.onAdClose(); return true; });
            addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            listener.onAdRenderSuccess();
        });
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed && !destroyed && getChildCount() > 0 && listener != null) {
            exposed = true;
            listener.onAdExposure();
        }
    }

    public void notifyWinPrice(double price, EvvitraBidderSource source) { }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
