// Stand-in for the ad SDK's base of its splash styles: what a style fills in for the splash view that holds it.
package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.widget.FrameLayout;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomAdData;
import cn.evvitra.ad.inland.ad.view.video.VolumeControlView;

public abstract class BaseSplashView extends FrameLayout {
    public BaseSplashView(Context context) {
        super(context);
    }

    public abstract void setAppinfo(EvvitraCustomAdData.SeatbidBean.BidBean.AppInfoBean appInfo);

    public abstract void setVolumeControlListener(VolumeControlView.VolumeControlListener listener);

    public abstract void settingEvvitraViewTouch(TouchDataProvider touches);

    public abstract void destroy();
}
