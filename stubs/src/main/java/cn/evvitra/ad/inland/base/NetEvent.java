// Stand-in for the ad SDK's report event: the request body it sends.
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.javabean.EvvitraADNetBodyParameter;

public class NetEvent {
    public final EvvitraADNetBodyParameter payload;

    public NetEvent(EvvitraADNetBodyParameter payload) {
        this.payload = payload;
    }
}
