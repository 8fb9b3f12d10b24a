// Stand-in for the ad SDK's splash ad: the SDK's splash presenter (vendored, built with the app) renders
// the served ad record into its splash view, which shows in the container until its countdown ends or
// it is skipped; then the ad is closed.
package cn.evvitra.ad.inland.core.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.base.BaseAdPresenter;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingActionListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraPlainAd;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

public class EvvitraSplashAd extends EvvitraPlainAd {
    static final String PRESENTER = "cn.evvitra.ad.inland.base.SplashAdPresenter";
    private EvvitraSplashListener listener;
    private BaseAdPresenter presenter;
    private View adView;

    public EvvitraSplashAd(Context context, EvvitraSlotConfig slotConfig) {
        super(context, slotConfig);
    }

    public void setEvvitraSplashListener(EvvitraSplashListener listener) { this.listener = listener; }

    @Override protected void onLoadFailure(EvvitraAdError error) { if (listener != null) listener.onAdLoadFailure(error); }

    @Override protected void onLoaded(double price) {
        if (listener == null) return;
        listener.onAdLoadSuccess(price);
        try {
            presenter = BaseAdPresenter.create(PRESENTER, context, new EvvitraAdapterADConfig(slotConfig));
            EvvitraCustomParseAdData ad = parsedAd();
            presenter.set("adData", ad);
            presenter.set("biddingListener", new EvvitraBiddingActionListener() {
                @Override public void onAdRenderSuccess(View view) {
                    adView = view;
                    listener.onAdRenderSuccess();
                }

                @Override public void onAdRenderFailure(int code, String message) {
                    listener.onAdRenderFailure(new EvvitraAdError(String.valueOf(code), message));
                }

                @Override public void onAdShowFailure(int code, String message) {
                    listener.onAdShowFailure(new EvvitraAdError(String.valueOf(code), message));
                }

                @Override public void onAdExposure() { listener.onAdExposure(); }

                @Override public void onAdClick() { listener.onAdClick(); }
            });
            presenter.reportMaterial();
            presenter.load(ad);
        } catch (ReflectiveOperationException e) {
            listener.onAdRenderFailure(new EvvitraAdError("40003", String.valueOf(e)));
        }
    }

    public void showAd(Context context, ViewGroup container) {
        if (destroyed || presenter == null) {
            if (listener != null) listener.onAdShowFailure(new EvvitraAdError("40002", "ad destroyed"));
            return;
        }
        presenter.show(context, container);
        container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override public void onChildViewAdded(View parent, View child) { }

            @Override public void onChildViewRemoved(View parent, View child) {
                if (child != adView) return;
                container.setOnHierarchyChangeListener(null);
                if (listener != null) listener.onAdClose();
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        if (presenter != null) presenter.release();
    }
}
