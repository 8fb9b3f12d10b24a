package cn.evvitra.ad.inland.base;

import android.view.View;

import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.util.handle.EvvitraClickParameterReplace;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * 开屏半圆区域点击（源码不在树中，按调用方写出）: a tap on the splash's half-circle area clicks the ad.
 */
public final class AvatarUploadTokenResponse implements View.OnClickListener {
    public final SplashCanvasView splashView;
    public final ClickInfo clickInfo;

    public AvatarUploadTokenResponse(SplashCanvasView splashView, ClickInfo clickInfo) {
        this.splashView = splashView;
        this.clickInfo = clickInfo;
    }

    @Override
    public void onClick(View v) {
        try {
            if (splashView.adListener != null) {
                EvvitraADClickType clickType = new EvvitraADClickType("click", ClickIdResolver.resolve(clickInfo), "main", "hotsplot", "");
                EvvitraClickParameterReplace replace = new EvvitraClickParameterReplace(splashView.adData);
                replace.handleBaseParameter(splashView);
                replace.handleClickParameter(clickInfo, clickType);
                clickType.setEvvitraBaseParameterReplace(replace);
                splashView.adListener.onAdClick(clickType);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
