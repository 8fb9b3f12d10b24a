/*
 * Forwards the result of the download second-confirm activity to a feed ad layout: confirm passes
 * the click type to handleClick, and cancel does nothing.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.ad.view.dialog.EvvitraDownloadSecondConfirmActivity;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;

public final class DownloadConfirmBridge implements EvvitraDownloadSecondConfirmActivity.ConfirmListener {

    public final CustomFeedAdLayout target;

    public DownloadConfirmBridge(CustomFeedAdLayout target) {
        this.target = target;
    }

    @Override
    public void onConfirm(EvvitraADClickType clickType) {
        target.handleClick(clickType);
    }

    @Override
    public void onCancel() {

    }
}
