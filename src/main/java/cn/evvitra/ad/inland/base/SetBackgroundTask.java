/*
 * Runs on the handler that BlurBackgroundTask posts to and applies the blurred drawable as the
 * background of the presenter's ad view.
 */
package cn.evvitra.ad.inland.base;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * 将模糊后的图片设置为广告视图背景
 */
public final class SetBackgroundTask implements Runnable {

    public final BlurBackgroundTask blurTask;
    public final Drawable drawable;

    public SetBackgroundTask(BlurBackgroundTask blurTask, BitmapDrawable drawable) {
        this.blurTask = blurTask;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        try {
            // The ad view may have been cleared by release() while the blur was running, so it is
            // checked before use.
            if (blurTask.renderCallback.presenter.adView != null) {
                if (drawable != null) {
                    blurTask.renderCallback.presenter.adView.setBackground(drawable);
                }
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }
}
