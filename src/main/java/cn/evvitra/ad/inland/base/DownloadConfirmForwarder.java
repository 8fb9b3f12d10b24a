/*
 * Adapts the download second-confirm dialog's listener to an AdContainerView: a confirm passes its
 * click type on to the container's handleClick, while a cancel does nothing at all.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.ad.view.dialog.EvvitraDownloadSecondConfirmActivity;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;

/**
 * 下载二次确认弹窗的监听器转发器
 */
public final class DownloadConfirmForwarder implements EvvitraDownloadSecondConfirmActivity.ConfirmListener {
    public final AdContainerView clickHandler;

    public DownloadConfirmForwarder(AdContainerView clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public final void onCancel() {
        // 空实现
    }

    @Override
    public final void onConfirm(EvvitraADClickType clickType) {
        // 确认操作，传递点击类型给 handleClick
        clickHandler.handleClick(clickType);
    }
}
