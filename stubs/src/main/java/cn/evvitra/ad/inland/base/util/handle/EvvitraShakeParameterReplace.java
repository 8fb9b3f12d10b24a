// Stand-in for the ad SDK's shake macro filler: adds the shake's readings to the base macros.
package cn.evvitra.ad.inland.base.util.handle;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.ad.utils.sensor.EvvitraSensorPara;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;

public class EvvitraShakeParameterReplace extends EvvitraBaseParameterReplace {
    public final EvvitraCustomParseAdData adData;

    public EvvitraShakeParameterReplace(EvvitraCustomParseAdData adData) {
        this.adData = adData;
    }

    public void handleShakeParameter(boolean isSensor, EvvitraSensorPara para, EvvitraADClickType clickType) {
        values.put("__SHAKE_SENSOR__", isSensor ? "1" : "0");
        if (para != null) values.put("__SHAKE_MAX__", para.getEvvitraSensorMaxParaString());
        if (clickType != null) values.put("__CLICK_TYPE__", clickType.type);
    }
}
