// Stand-in for the ad SDK's cover image callback: the download already keeps the image in the cache.
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.network.ImageCallback;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.data.EvvitraImageSuccessData;

public final class BitmapCacheCallback implements ImageCallback {
    @Override
    public void onFail(EvvitraAdBaseError error) {
    }

    @Override
    public void onSuccess(EvvitraImageSuccessData data) {
    }
}
