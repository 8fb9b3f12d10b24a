// Stand-in for the ad SDK's icon load callback: the icon shows itself when loaded, and a missing one is left out.
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.network.ImageCallback;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.data.EvvitraImageSuccessData;

public final class MasteryQuestion implements ImageCallback {
    @Override
    public void onFail(EvvitraAdBaseError error) {
    }

    @Override
    public void onSuccess(EvvitraImageSuccessData data) {
    }
}
