/*
 * Loads the ad's image by its URL, shrinks it with RenderCallback.scaleBitmap and blurs it with
 * RenderCallback.blurBitmap. It then posts a SetBackgroundTask to HttpRequestUtil.mainHandler so
 * the result becomes the ad view's background. RenderCallback.onReady hands it to EvvitraTimer; a
 * null at any step ends the chain, and any Throwable is reported through EvvitraSDkManager.
 */
package cn.evvitra.ad.inland.base;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import cn.evvitra.ad.inland.base.network.ok.HttpRequestUtil;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * 模糊背景图片
 * 后台获取图片、缩放、模糊
 */
public final class BlurBackgroundTask implements Runnable {
    public final RenderCallback renderCallback;

    public BlurBackgroundTask(RenderCallback renderCallback) {
        this.renderCallback = renderCallback;
    }

    @Override
    public final void run() {
        try {
            if (renderCallback.adData != null) {
                // The context is held weakly, so it is checked before any work starts; without a
                // live context there are no resources to build the drawable from.
                if (renderCallback.presenter.contextRef != null && renderCallback.presenter.contextRef.get() != null) {
                    Bitmap blurBitmap;
                    // 加载图片
                    // 图片路径
                    String cachePathKey = renderCallback.adData.getImageUrl();
                    Bitmap bitmap = WordItem.getInstance().getBitmap(cachePathKey);
                    if (bitmap != null) {
                        Bitmap scaledBitmap = renderCallback.scaleBitmap(bitmap);
                        if (scaledBitmap != null) {
                            // Checked again because the weak context can be cleared while the
                            // bitmap is being scaled, and blurBitmap needs it to create
                            // RenderScript.
                            if (renderCallback.presenter.contextRef != null && renderCallback.presenter.contextRef.get() != null) {
                                //模糊处理
                                blurBitmap = RenderCallback.blurBitmap(scaledBitmap, renderCallback.presenter.contextRef.get());
                                if (blurBitmap != null) {
                                    // 切换到主线程处理UI操作
                                    BitmapDrawable bitmapDrawable = new BitmapDrawable(renderCallback.presenter.contextRef.get().getResources(), blurBitmap);
                                    HttpRequestUtil.mainHandler.post(new SetBackgroundTask(BlurBackgroundTask.this, bitmapDrawable));
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }
}
