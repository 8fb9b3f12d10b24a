/*
 * Handles taps on a draw ad's button. It builds a main "button" click type, fills base parameters
 * from the layout and click parameters from the given click info, then passes the click to
 * DrawAdLayout.handleClick.
 */
package cn.evvitra.ad.inland.base;

import android.view.View;

import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.util.handle.EvvitraClickParameterReplace;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * 按钮点击事件监听器
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final DrawAdLayout buttonView;
    public final ClickInfo adData;

    public ButtonClickListener(DrawAdLayout buttonView, ClickInfo adData) {
        this.buttonView = buttonView;
        this.adData = adData;
    }

    @Override
    public void onClick(View v) {
        try {
            EvvitraADClickType clickType = new EvvitraADClickType("click", ClickIdResolver.resolve(adData), "main", "button", "");
            // Base parameters come from the layout's own ad data, while the click-specific values
            // come from the ClickInfo held by this listener.
            EvvitraClickParameterReplace evvitraClickParameterReplace = new EvvitraClickParameterReplace(buttonView.adData);
            evvitraClickParameterReplace.handleBaseParameter(buttonView);
            evvitraClickParameterReplace.handleClickParameter(adData, clickType);
            clickType.setEvvitraBaseParameterReplace(evvitraClickParameterReplace);
            DrawAdLayout.handleClick(buttonView, clickType);
        } catch (Throwable e) {
            // Any Throwable is uploaded, so a failing tap does not propagate out of onClick.
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
