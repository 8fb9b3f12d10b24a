/*
 * Turns any tap on a draw ad layout into a "click" record for the main hotspot area, with its id
 * resolved from the layout's click tracker. It fills in base and click replacement parameters and
 * hands the record to the layout's area-click handling. Any throwable goes to the SDK's exception
 * upload.
 */
package cn.evvitra.ad.inland.base;

import android.view.View;

import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.util.handle.EvvitraClickParameterReplace;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * draw 整体点击（源码不在树中，按调用方写出）: a tap anywhere on the draw layout is an area click.
 */
public final class LayoutClickListener implements View.OnClickListener {
    public final DrawAdLayout layout;

    public LayoutClickListener(DrawAdLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        try {
            EvvitraADClickType clickType = new EvvitraADClickType("click", ClickIdResolver.resolve(layout.clickTracker), "main", "hotsplot", "");
            EvvitraClickParameterReplace replace = new EvvitraClickParameterReplace(layout.adData);
            // Base parameters come from the layout and click parameters from the same tracker that
            // supplied the id. The replacer is set on the record before dispatch, so the handler
            // sees both sets.
            replace.handleBaseParameter(layout);
            replace.handleClickParameter(layout.clickTracker, clickType);
            clickType.setEvvitraBaseParameterReplace(replace);
            DrawAdLayout.handleAreaClick(layout, clickType);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
