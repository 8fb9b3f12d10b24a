/*
 * Connects the download second-confirm dialog to an ad layout: confirming replays the chosen click
 * type through DrawAdLayout.performClick, while cancelling does nothing.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.ad.view.dialog.EvvitraDownloadSecondConfirmActivity;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;

/**
 * 确认弹窗监听
 */
public final class ConfirmDialogListener implements EvvitraDownloadSecondConfirmActivity.ConfirmListener {

    public final DrawAdLayout clickHandler;

    public ConfirmDialogListener(DrawAdLayout clickHandler) {
        this.clickHandler = clickHandler;
    }

    /**
     * Cancelling leaves the ad untouched.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm(EvvitraADClickType clickType) {
        clickHandler.performClick(clickType);
    }
}
