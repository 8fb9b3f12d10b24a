// Stand-in for the ad SDK's raw request callback: the answer's text or the error, each with the report body of the request.
package cn.evvitra.ad.inland.base.network;

import cn.evvitra.ad.inland.base.javabean.EvvitraADNetBodyParameter;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;

public interface EvvitraHttpNetCallBack {
    void onFail(EvvitraAdBaseError error, EvvitraADNetBodyParameter parameter);

    void onSuccess(String data, EvvitraADNetBodyParameter parameter);
}
