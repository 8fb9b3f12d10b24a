/*
 * Gives AdRenderer a bind entry point that passes the ad data and config unchanged to render, so
 * success and failure reach the same listener.
 */
package cn.evvitra.ad.inland.base;

import android.content.Context;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

/**
 * 组图素材渲染（源码不在树中，按调用方写出）: renders one more image of an image-group ad.
 */
public final class AdImageBinder extends AdRenderer {
    public AdImageBinder(Context context, AdRenderListener listener) {
        super(context, listener);
    }

    public void bind(EvvitraCustomParseAdData adData, EvvitraAdapterADConfig config) {
        render(adData, config);
    }
}
