/*
 * Turns any tap on a feed ad layout into a "click" record for the main hotspot area. Both the
 * record's id and the click replacement parameters come from the layout's exposure tracker, and
 * base parameters come from the layout itself. The record then goes to the layout's area-click
 * handling, and any throwable goes to the SDK's exception upload.
 */
package cn.evvitra.ad.inland.base;

import android.view.View;

import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.util.handle.EvvitraClickParameterReplace;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * feed 整体点击（源码不在树中，按调用方写出）: a tap anywhere on the feed layout is an area click.
 */
public final class StudyContent implements View.OnClickListener {
    public final CustomFeedAdLayout layout;

    public StudyContent(CustomFeedAdLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        try {
            EvvitraADClickType clickType = new EvvitraADClickType("click", ClickIdResolver.resolve(layout.exposureTracker), "main", "hotsplot", "");
            EvvitraClickParameterReplace replace = new EvvitraClickParameterReplace(layout.adData);
            replace.handleBaseParameter(layout);
            replace.handleClickParameter(layout.exposureTracker, clickType);
            // The replacer is attached before dispatch so the area-click handler receives the
            // filled parameters with the record.
            clickType.setEvvitraBaseParameterReplace(replace);
            CustomFeedAdLayout.handleAdAreaClick(layout, clickType);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
