// Stand-in for the ad SDK's interstitial ad: a dialog with a plain "AD" view, closed by the user.
package cn.evvitra.ad.inland.core.interstitial;

import android.app.Activity;
import android.app.Dialog;

import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraPlainAd;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

public class EvvitraInterstitialAd extends EvvitraPlainAd {
    private EvvitraInterstitialListener listener;

    public EvvitraInterstitialAd(Activity activity, EvvitraSlotConfig slotConfig) {
        super(activity, slotConfig);
    }

    public void setEvvitraInterstitialListener(EvvitraInterstitialListener listener) { this.listener = listener; }

    @Override protected void onLoadFailure(EvvitraAdError error) { if (listener != null) listener.onAdLoadFailure(error); }

    @Override protected void onLoaded(double price) {
        if (listener == null) return;
        listener.onAdLoadSuccess(price);
        listener.onAdRenderSuccess();
    }

    public void showAd(Activity activity) {
        if (destroyed || listener == null) return;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(plainView(activity, listener::onAdClick));
        dialog.setOnDismissListener(d -> listener.onAdClose());
        dialog.show();
        listener.onAdExposure();
    }
}
