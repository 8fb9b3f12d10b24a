// Stand-in for the ad SDK's click macro filler: adds where the finger went down and up to the base macros.
package cn.evvitra.ad.inland.base.util.handle;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.base.ClickInfo;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;

public class EvvitraClickParameterReplace extends EvvitraBaseParameterReplace {
    public final EvvitraCustomParseAdData adData;

    public EvvitraClickParameterReplace(EvvitraCustomParseAdData adData) {
        this.adData = adData;
    }

    public void handleClickParameter(ClickInfo info, EvvitraADClickType clickType) {
        if (info != null) {
            values.put("__DOWN_X__", String.valueOf((int) info.downX));
            values.put("__DOWN_Y__", String.valueOf((int) info.downY));
            values.put("__UP_X__", String.valueOf((int) info.upX));
            values.put("__UP_Y__", String.valueOf((int) info.upY));
        }
        if (clickType != null) values.put("__CLICK_TYPE__", clickType.type);
    }
}
