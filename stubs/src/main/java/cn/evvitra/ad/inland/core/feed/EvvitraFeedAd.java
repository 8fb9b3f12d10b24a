// Stand-in for the ad SDK's template feed ad: the SDK's feed layout (vendored, built with the app) shows
// the served ad record; it reports its exposure when attached, its clicks, and a close from its close button.
package cn.evvitra.ad.inland.core.feed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.base.AdClickListener;
import cn.evvitra.ad.inland.base.BaseAdLayout;
import cn.evvitra.ad.inland.base.DrawImageLayout;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraPlainAd;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

public class EvvitraFeedAd extends EvvitraPlainAd {
    static final String LAYOUT = "cn.evvitra.ad.inland.base.CustomFeedAdLayout";
    private EvvitraFeedListener listener;
    private BaseAdLayout layout;

    public EvvitraFeedAd(Activity activity, EvvitraSlotConfig slotConfig) {
        super(activity, slotConfig);
    }

    public void setEvvitraFeedListener(EvvitraFeedListener listener) { this.listener = listener; }

    @Override protected void onLoadFailure(EvvitraAdError error) { if (listener != null) listener.onAdLoadFailure(error); }

    @Override protected void onLoaded(double price) {
        if (listener == null) return;
        listener.onAdLoadSuccess(price);
        EvvitraCustomParseAdData ad = parsedAd();
        EvvitraAdapterADConfig config = new EvvitraAdapterADConfig(slotConfig);
        try {
            layout = (BaseAdLayout) Class.forName(LAYOUT).getConstructor(Context.class, EvvitraAdapterADConfig.class)
                    .newInstance(context, config);
            AdClickListener callbacks = new AdClickListener() {
                @Override public void onAdClick(EvvitraADClickType clickType) { listener.onAdClick(); }

                @Override public void onAdClose() { listener.onAdClose(); }
            };
            layout.getClass().getMethod("bindAd", FrameLayout.class, EvvitraAdapterADConfig.class, EvvitraCustomParseAdData.class,
                    AdClickListener.class).invoke(layout, new DrawImageLayout(context, ad.getImageUrl(), ad.getWidth(), ad.getHeight()),
                    config, ad, callbacks);
        } catch (ReflectiveOperationException e) {
            listener.onAdRenderFailure(new EvvitraAdError("40003", String.valueOf(e)));
            return;
        }
        layout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {
                if (destroyed) return;
                v.removeOnAttachStateChangeListener(this);
                listener.onAdExposure();
            }

            @Override public void onViewDetachedFromWindow(View v) { }
        });
        listener.onAdRenderSuccess(layout);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (layout != null) layout.destroy();
    }
}
