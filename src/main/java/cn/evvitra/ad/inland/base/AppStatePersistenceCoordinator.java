/*
 * Turns a tap on a splash view into a click on the view's ad listener. The click is tagged with an
 * area string, which a subclass can change through the protected constructor. The click type, the
 * parameter replacer filled from the splash view and the tap, and the listener call are all made
 * only when the view has a listener. Any throwable is uploaded to the SDK manager.
 */
package cn.evvitra.ad.inland.base;

import android.view.View;

import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.util.handle.EvvitraClickParameterReplace;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * 开屏摇一摇图标点击（源码不在树中，按调用方写出）: a tap on the splash's shake icon clicks the ad.
 */
public class AppStatePersistenceCoordinator implements View.OnClickListener {
    public final SplashCanvasView splashView;
    public final ClickInfo clickInfo;
    /** The click's area as the ad's click report names it. */
    private final String area;

    public AppStatePersistenceCoordinator(SplashCanvasView splashView, ClickInfo clickInfo) {
        // The public constructor reports the area as "button"; a subclass passes its own value.
        this(splashView, clickInfo, "button");
    }

    protected AppStatePersistenceCoordinator(SplashCanvasView splashView, ClickInfo clickInfo, String area) {
        this.splashView = splashView;
        this.clickInfo = clickInfo;
        this.area = area;
    }

    @Override
    public void onClick(View v) {
        try {
            // Checking the listener first skips building the click parameters when no one would
            // receive the click.
            if (splashView.adListener != null) {
                EvvitraADClickType clickType = new EvvitraADClickType("click", ClickIdResolver.resolve(clickInfo), "main", area, "");
                EvvitraClickParameterReplace replace = new EvvitraClickParameterReplace(splashView.adData);
                replace.handleBaseParameter(splashView);
                replace.handleClickParameter(clickInfo, clickType);
                clickType.setEvvitraBaseParameterReplace(replace);
                splashView.adListener.onAdClick(clickType);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
