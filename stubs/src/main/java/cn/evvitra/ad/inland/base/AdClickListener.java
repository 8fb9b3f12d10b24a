// Stand-in for the ad SDK's feed layout callback: the ad was clicked (with what the click opened), or closed.
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;

public interface AdClickListener extends AdClickCallback {
    void onAdClick(EvvitraADClickType clickType);

    void onAdClose();
}
