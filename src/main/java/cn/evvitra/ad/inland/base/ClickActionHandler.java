/*
 * Connects DownloadHelper click callbacks to a splash ad. A plain click action goes straight to
 * SplashAdView.performAdClick, while a download click may first open a second-confirmation screen,
 * depending on the adapter config. Dismiss is ignored.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.ad.view.dialog.EvvitraDownloadSecondConfirmActivity;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

public final class ClickActionHandler implements DownloadHelper.ClickCallback {
    public final EvvitraADClickType clickType;
    public final SplashAdView splashView;

    public ClickActionHandler(SplashAdView splashView, EvvitraADClickType clickType) {
        this.splashView = splashView;
        this.clickType = clickType;
    }

    @Override
    public void onClickAction() {
        LogEvvitra.e("CustomEvvitraSplashView onClickAction ");
        SplashAdView.performAdClick(splashView, clickType);

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onDownloadClick() {
        try {
            EvvitraAdapterADConfig adConfig = splashView.adapterConfig;
            // A secondPop of 0 skips confirmation and clicks at once; a null config or any other
            // value shows the confirmation screen.
            if (adConfig != null && adConfig.getSecondPop() == 0) {
                SplashAdView.performAdClick(splashView, clickType);
                return;
            }
            // 弹出下载二次确认页
            EvvitraDownloadSecondConfirmActivity.show(splashView.getContext(), splashView.adData, new EvvitraDownloadSecondConfirmActivity.ConfirmListener() {
                // On confirm, the click is performed with the click type handed back by the
                // confirmation screen, not the one stored here; cancelling leaves the ad
                // unclicked.
                @Override
                public void onConfirm(EvvitraADClickType clickType) {
                    SplashAdView.performAdClick(splashView, clickType);
                }

                @Override
                public void onCancel() {
                }
            });
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
