// Stand-in for the ad SDK's splash style listener: a tap on one of the style's click areas.
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;

public interface SplashAdListener {
    void onAdClick(EvvitraADClickType clickType);
}
