// Stand-in for the ad SDK's event manager: wraps report bodies as events and queues them for the report task.
package cn.evvitra.ad.inland.base.util.event;

import cn.evvitra.ad.inland.base.EventDispatcher;
import cn.evvitra.ad.inland.base.NetEvent;
import cn.evvitra.ad.inland.base.javabean.EvvitraADNetBodyParameter;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

public final class EvvitraADEventManager {
    public static NetEvent getNetEvent(EvvitraADNetBodyParameter parameter) {
        return new NetEvent(parameter);
    }

    public static void uploadNetEvent(EvvitraADNetBodyParameter parameter) {
        EventDispatcher.getInstance().send(getNetEvent(parameter));
    }

    /** Queues a "show" event for the slot, named after the view that showed. */
    public static void getParameterShow(EvvitraAdapterADConfig config, String view) {
        if (config == null) return;
        EvvitraADNetBodyParameter parameter = new EvvitraADNetBodyParameter("show", view + ":" + config.getSlotID());
        parameter.api_status = "1";
        uploadNetEvent(parameter);
    }
}
