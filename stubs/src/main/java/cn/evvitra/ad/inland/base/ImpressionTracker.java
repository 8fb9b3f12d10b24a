// Stand-in for the ad SDK's splash view listener: the ad showed, or was clicked.
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;

public interface ImpressionTracker {
    void onAdClick(EvvitraADClickType clickType);

    void onAdExposure();
}
