/*
 * Turns a tap on a feed ad layout into a click. It builds a main button click type and fills its
 * parameter replacer from the layout and the tap's click info. Both are then passed to
 * CustomFeedAdLayout.handleAdClick. Any throwable is uploaded to the SDK manager and does not
 * reach the view system.
 */
package cn.evvitra.ad.inland.base;

import android.view.View;

import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.util.handle.EvvitraClickParameterReplace;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * feed 按钮点击（源码不在树中，按调用方写出）: a tap on the feed layout's action button is a click.
 */
public final class AdAreaClickListener implements View.OnClickListener {
    public final CustomFeedAdLayout layout;
    public final ClickInfo clickInfo;

    public AdAreaClickListener(CustomFeedAdLayout layout, ClickInfo clickInfo) {
        this.layout = layout;
        this.clickInfo = clickInfo;
    }

    @Override
    public void onClick(View v) {
        try {
            EvvitraADClickType clickType = new EvvitraADClickType("click", ClickIdResolver.resolve(clickInfo), "main", "button", "");
            EvvitraClickParameterReplace replace = new EvvitraClickParameterReplace(layout.adData);
            // Base parameters go in before the click parameters, and the replacer is attached to
            // the click type before the click is handled.
            replace.handleBaseParameter(layout);
            replace.handleClickParameter(clickInfo, clickType);
            clickType.setEvvitraBaseParameterReplace(replace);
            CustomFeedAdLayout.handleAdClick(layout, clickType);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
