package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;

/**
 * 广告加载回调接口
 */
public interface AdLoadCallback {

    /** 加载成功 */
    void onSuccess(String selectedData);

    /** 加载失败 */
    void onFailure(EvvitraAdBaseError error);

    /** 进度回调 */
    void onProgress(int progress);
}
