/*
 * Splash canvas variant that wraps a supplied ad view in an inflated layout with a downloaded
 * background image. It places the view in a horizontal or vertical container by comparing the
 * width and height given at construction. The constructor only stores the URL and sizes; all view
 * work happens in setAdView, which fills the imageContainer inherited from SplashCanvasView.
 * Errors are reported to the SDK manager instead of being thrown.
 */
package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.evvitra.ad.inland.base.network.ImageCallback;
import cn.evvitra.ad.inland.base.network.ok.HttpRequestUtil;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.data.EvvitraImageSuccessData;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * 启动页 canvas 样式视图
 */
public final class CanvasSplashView extends SplashCanvasView {
    public FrameLayout horizontalContainer, verticalContainer;
    public String imageUrl;
    public int viewWidth;
    public int viewHeight;

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param imageUrl 背景图片
     * @param viewWidth view宽度
     * @param viewHeight view高度
     */
    public CanvasSplashView(Context context, String imageUrl, int viewWidth, int viewHeight) {
        super(context);
        this.imageUrl = imageUrl;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    /**
     * 设置广告View
     *
     * @param view 广告视图
     */
    @Override
    public void setAdView(View view) {
        try {
            // With no imageContainer the call does nothing, and a null view only clears the
            // container.
            if (imageContainer != null) {
                imageContainer.removeAllViews();
                if (view != null) {
                    // Android refuses to add a view that still has a parent, so the ad view is
                    // detached before any container takes it.
                    ViewUtil.detachFromParent(view);
                    View canvasImageView = LayoutInflater.from(getContext()).inflate(R.layout.evvitra_cn_ad_splash_canvasview_style1, this, false);
                    ImageView imageView = canvasImageView.findViewById(R.id.evvitra_style_bg);
                    //加载图片
                    if (!TextUtils.isEmpty(imageUrl)) {
                        // Both callbacks are empty, so a failed background download goes
                        // unreported and the layout is shown anyway.
                        class NoopImageCallback implements ImageCallback {
                            @Override
                            public void onFail(EvvitraAdBaseError error) {

                            }

                            @Override
                            public void onSuccess(EvvitraImageSuccessData evvitraImageSuccessData) {

                            }
                        }
                        // An empty or null URL skips the download, leaving the background as the
                        // layout defines it.
                        HttpRequestUtil.downloadBitmapNeedCacheFile(imageView, imageUrl, new NoopImageCallback());
                    }

                    // The layout is inflated without attaching to root, then added here so it
                    // fills imageContainer in both directions.
                    imageContainer.addView(canvasImageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

                    horizontalContainer = canvasImageView.findViewById(R.id.evvitra_horizontal_container);
                    verticalContainer = canvasImageView.findViewById(R.id.evvitra_vertical_container);
                    // Only a strictly larger width picks the horizontal branch, for example 1920
                    // by 1080; equal sizes such as 1080 by 1080 go vertical. Only the horizontal
                    // branch sets visibility, so on the vertical path both containers keep their
                    // layout-defined visibility.
                    if (viewWidth > viewHeight) {// 横屏
                        horizontalContainer.setVisibility(VISIBLE);
                        verticalContainer.setVisibility(GONE);
                        ViewUtil.detachFromParent(view);
                        horizontalContainer.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    } else {// 竖屏
                        ViewUtil.detachFromParent(view);
                        verticalContainer.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    }
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
