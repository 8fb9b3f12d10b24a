/*
 * Builds the material view for one ad, a video layout or an image layout depending on the ad data,
 * and reports the result to its AdRenderListener. The view stays in material until destroy
 * releases it. A missing context or missing ad data fails with code 40007 before any view is made.
 * A throwable while building is uploaded and fails with code 40008, carrying the throwable's text.
 */
package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.view.View;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * 素材渲染：把广告素材做成视图（源码不在树中，按调用方写出）
 * Makes the ad's material view (its image, or its video for a video ad) and hands it to the listener,
 * telling an AdInteractionListener first that the material is ready.
 */
public class AdRenderer {
    public final Context context;
    public final AdRenderListener listener;
    public View material;

    public AdRenderer(Context context, AdRenderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void render(EvvitraCustomParseAdData adData, EvvitraAdapterADConfig config) {
        try {
            if (context == null || adData == null) {
                listener.onAdRenderFailed(new AdRenderRequest(40007, "no ad to render"));
                return;
            }
            material = adData.isVideo() ? new DrawVideoLayout(context, adData.getVideoUrl())
                    : new DrawImageLayout(context, adData.getImageUrl(), adData.getWidth(), adData.getHeight());
            // An AdInteractionListener gets onReady before onAdRenderSuccess, so readiness is
            // signalled before the view arrives.
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onReady();
            }
            listener.onAdRenderSuccess(material);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
            listener.onAdRenderFailed(new AdRenderRequest(40008, String.valueOf(e)));
        }
    }

    public void destroy() {
        // Only the two layout types that render builds are destroyed here; material is cleared in
        // every case, so a second destroy does nothing.
        if (material instanceof DrawImageLayout) {
            ((DrawImageLayout) material).destroy();
        } else if (material instanceof DrawVideoLayout) {
            ((DrawVideoLayout) material).destroy();
        }
        material = null;
    }
}
