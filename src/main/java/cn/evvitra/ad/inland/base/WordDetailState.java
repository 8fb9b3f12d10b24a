package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * feed 曝光监听（源码不在树中，按调用方写出）: the exposure interaction (type 5) of a feed ad clicks it once
 * the layout has shown for the interaction's time.
 */
public final class WordDetailState implements Runnable {
    public final CustomFeedAdLayout layout;

    public WordDetailState(CustomFeedAdLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        try {
            // The exposure click has an empty id and no parameter replacer, unlike tap and shake
            // clicks.
            CustomFeedAdLayout.handleAdClick(layout, new EvvitraADClickType("exposure", "", "main", "", ""));
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
