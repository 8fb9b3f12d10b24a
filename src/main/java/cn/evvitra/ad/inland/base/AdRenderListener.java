package cn.evvitra.ad.inland.base;

import android.view.View;

/**
 * 内部广告装载回调
 */
public interface AdRenderListener {

    /**
     * 广告装载成功
     *
     * @param view View
     */
    void onAdRenderSuccess(View view);

    /**
     * 广告装载失败
     *
     * @param adMetrial AdRenderRequest
     */
    void onAdRenderFailed(AdRenderRequest adMetrial);
}
