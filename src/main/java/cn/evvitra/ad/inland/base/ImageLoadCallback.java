/*
 * Receives the result of a material image download. On success it reads the image from the
 * WordItem singleton under the holder's key and redraws the holder; on failure the holder is left
 * as it was.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.network.ImageCallback;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.data.EvvitraImageSuccessData;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * 素材图片下载回调实现类
 */
public final class ImageLoadCallback implements ImageCallback {

    public final ImageAdHolder target;

    public ImageLoadCallback(ImageAdHolder target) {
        this.target = target;
    }

    /**
     * 成功
     *
     * @param entity 图片实体
     */
    @Override
    public void onSuccess(EvvitraImageSuccessData entity) {
        try {
            // The success entity is not read, so the image appears only if WordItem holds an entry
            // under imageKey.
            target.cachedImage = WordItem.getInstance().get(target.imageKey);
            // cachedImage is set before refreshView so that the redraw picks up the new image.
            target.refreshView();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * 失败
     *
     * @param error 图片错误信息
     */
    @Override
    public void onFail(EvvitraAdBaseError error) {

    }
}
