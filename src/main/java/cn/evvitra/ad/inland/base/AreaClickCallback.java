/*
 * Passes DownloadHelper click callbacks to a draw ad layout, using the click type fixed at
 * construction. A normal click always goes to DrawAdLayout.handleClick. A hotspot click is
 * performed only when the service config enables hotspots and is dropped otherwise. Throwables are
 * uploaded to the SDK manager, and dismissal does nothing.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfigParse;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * draw 区域点击回调（源码不在树中，按调用方写出）: passes an area click on to the draw layout, as
 * ClickTypeHandler does for the feed layout.
 */
public final class AreaClickCallback implements DownloadHelper.ClickCallback {
    public final DrawAdLayout layout;
    public final EvvitraADClickType clickType;

    public AreaClickCallback(DrawAdLayout layout, EvvitraADClickType clickType) {
        this.layout = layout;
        this.clickType = clickType;
    }

    @Override
    public void handleClick() {
        try {
            DrawAdLayout.handleClick(layout, clickType);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void handleHotspotClick() {
        try {
            if (EvvitraServiceConfigParse.getInstance().isHotspot()) {
                layout.performClick(clickType);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void onDismiss() {
    }
}
