/*
 * Forwards a tap on whatever view it is set on to the listener's onAdSkip, keeping the splash view
 * beside it; a null listener makes the tap do nothing.
 */
package cn.evvitra.ad.inland.base;

import android.view.View;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * 开屏跳过（源码不在树中，按调用方写出）: a tap on the splash's skip button skips the ad.
 */
public final class CtaEventQueue implements View.OnClickListener {
    public final SplashCanvasView splashView;
    public final SplashEventListener listener;

    public CtaEventQueue(SplashCanvasView splashView, SplashEventListener listener) {
        this.splashView = splashView;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        try {
            if (listener != null) {
                listener.onAdSkip();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
