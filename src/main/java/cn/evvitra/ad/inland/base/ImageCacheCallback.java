/*
 * Callback for caching an ad image. A successful download is only logged with its URL; a failure
 * is forwarded as a load failure to the holder's load listener, with any exception raised on the
 * way passed to the SDK manager's exception upload.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.network.ImageCallback;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.data.EvvitraImageSuccessData;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

/**
 * 请求图片回调
 */
public final class ImageCacheCallback implements ImageCallback {
    public final String imageUrl;// 缓存url
    public final ImageAdHolder adHolder;// 自定义广告管理类

    public ImageCacheCallback(ImageAdHolder adHolder, String imageUrl) {
        this.adHolder = adHolder;// 自定义广告管理类
        this.imageUrl = imageUrl;// 缓存 url
    }

    @Override
    public void onSuccess(EvvitraImageSuccessData imageSuccessData) {
        LogEvvitra.e("EvvitraCustomNativeAdManager 缓存图片成功  ---：" + imageUrl);
    }

    @Override
    public void onFail(EvvitraAdBaseError baseError) {
        try {
            if (adHolder.loadListener != null) {
                // A null baseError throws here and ends in the catch, so the listener is not
                // notified in that case.
                adHolder.loadListener.onAdLoadFailure(baseError.getErrorCode(), baseError.getErrorMessage());
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
