/*
 * Adapts DownloadHelper click callbacks to a feed ad layout, passing on the click type fixed at
 * construction with each click. A regular click goes through the static
 * CustomFeedAdLayout.handleAdClick. A hotspot click calls the layout's handleClick directly, but
 * only when the service config enables hotspots. Dismissal is ignored.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfigParse;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * 将点击回调转发给 feed 容器
 */
public final class ClickTypeHandler implements DownloadHelper.ClickCallback {
    public final CustomFeedAdLayout customFeedAdLayout;
    public final EvvitraADClickType evvitraADClickType;

    /**
     * 构造器
     *
     * @param customFeedAdLayoutReference 点击组件
     * @param evvitraADClickType            类型
     */
    public ClickTypeHandler(CustomFeedAdLayout customFeedAdLayoutReference, final EvvitraADClickType evvitraADClickType) {
        this.customFeedAdLayout = customFeedAdLayoutReference;
        this.evvitraADClickType = evvitraADClickType;
    }

    /**
     * 点击回调
     */
    @Override
    public void handleClick() {
        try {
            CustomFeedAdLayout.handleAdClick(customFeedAdLayout, evvitraADClickType);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * 热区点击回调
     */
    @Override
    public void handleHotspotClick() {
        try {
            // When hotspots are disabled the hotspot click is dropped, with no fallback to the
            // regular click path.
            if (EvvitraServiceConfigParse.getInstance().isHotspot()) {
                customFeedAdLayout.handleClick(evvitraADClickType);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void onDismiss() {

    }


}
