// Stand-in for the ad SDK's request callback: the parsed answer or the error.
package cn.evvitra.ad.inland.base.network;

import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;

public interface HttpCallBack {
    void onFail(EvvitraAdBaseError error);

    void onSuccess(Object data);
}
