/*
 * Tears down the web view held by a BiddingAdHolder by destroying it, removing its child views and
 * clearing the holder's field.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * 广告视图释放任务类，负责释放广告容器资源
 */
public final class AdViewReleaseTask implements Runnable {
    public final BiddingAdHolder adView;

    /**
     * 构造函数，初始化广告视图实例
     *
     * @param adContainer 广告视图持有者对象
     */
    public AdViewReleaseTask(BiddingAdHolder adContainer) {
        this.adView = adContainer;
    }

    @Override
    public void run() {
        try {
            if (adView.adWebView != null) {
                adView.adWebView.destroy();
                adView.adWebView.removeAllViews();
                // Clearing the reference turns a repeated run into a no-op and lets the holder
                // drop the web view.
                adView.adWebView = null;
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
