// Stand-in for the ad SDK's draw layout callback: the ad was clicked, with what the click opened.
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;

public interface DrawClickCallback extends AdClickCallback {
    void onAdClick(EvvitraADClickType clickType);
}
