// Stand-in for the ad SDK's config request callback: the answer's text with its parsed bean, or the error.
package cn.evvitra.ad.inland.base.network;

import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;

public interface HttpConfigCallBack<T> {
    void onFail(EvvitraAdBaseError error);

    void onSuccess(String data, T bean);
}
