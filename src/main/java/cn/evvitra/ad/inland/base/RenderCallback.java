/*
 * Receives render events for one splash ad and wires the rendered view into the presenter. onReady
 * picks a background treatment from the template style, scheduling a BlurBackgroundTask for the
 * base style; that task calls back into scaleBitmap and blurBitmap here. onAdRenderSuccess stamps
 * renderSuccessTime and builds the SplashAdView with a ClickExposureListener. Both render success
 * and render failure are forwarded to the presenter's bidding listener.
 */
package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfig;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;
import cn.evvitra.ad.inland.base.util.timer.EvvitraTimer;

/**
 * 渲染回调
 */
public final class RenderCallback implements AdInteractionListener {

    public final SplashAdPresenter presenter;
    public final EvvitraCustomParseAdData adData;

    public RenderCallback(SplashAdPresenter splashAdPresenter, EvvitraCustomParseAdData adData) {
        this.presenter = splashAdPresenter;
        this.adData = adData;
    }

    /**
     * 广告素材准备好后回调
     */
    @Override
    public final void onReady() {
        try {
            LogEvvitra.e("CustomEvvitraSplashCanvasViewStyles1 bbbbbbbbbbb---");
            //解析模版
            EvvitraServiceConfig.DataBean.TemplatesBean templates = TemplateResolver.getTemplates(presenter.adConfig);
            if (templates != null) {
                LogEvvitra.e("CustomEvvitraSplashCanvasViewStyles1 bccccccccccccccccccc-");
                EvvitraServiceConfig.DataBean.TemplatesBean.MainBean main = templates.getMain();
                if (main != null) {
                    // Only the base style gets a blurred background; the short-video branch is
                    // empty.
                    if (main.getStyle().equals("OPEN_P_MAIN_BASE")) {
                        // Handed to EvvitraTimer with a zero delay instead of running inline
                        // inside this callback.
                        EvvitraTimer.getInstance().startTimerMillisecond(0L, new BlurBackgroundTask(RenderCallback.this));
                    } else if (main.getStyle().equals("OPEN_P_MAIN_SHORT")) {
                        //短视频开屏
                    }
                }
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }

    }

    //缩放
    Bitmap scaleBitmap(Bitmap originalBitmap) {
        // Stays null if scaling throws, and BlurBackgroundTask then stops without blurring.
        Bitmap scaledBitmap = null;
        try {
            //压缩
            int originalWidth = originalBitmap.getWidth();
            int originalHeight = originalBitmap.getHeight();
            // 创建一个新的矩阵来缩放图片
            Matrix matrix = new Matrix();
            // 缩放比例为原始图片的0.3倍
            matrix.postScale(0.3f, 0.3f);
            // 创建一个新的位图，使用原始位图和缩放矩阵
            scaledBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalWidth, originalHeight, matrix, true);

        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
        return scaledBitmap;
    }

    public static Bitmap blurBitmap(Bitmap bitmap, Context context) {
        Bitmap outputBitmap = null;
        try {
            //定义一个新的位图被高斯逻辑处理
            outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            //创建一个RenderScript类
            RenderScript rs = RenderScript.create(context);
            //创建一个ScriptIntrinsicBlur类
            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            //创建Allocation
            Allocation tmpIn = Allocation.createFromBitmap(rs, bitmap);
            Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
            //设置模糊半径
            scriptIntrinsicBlur.setRadius(25f);
            // 设置要模糊的输入数据
            scriptIntrinsicBlur.setInput(tmpIn);
            // 执行脚本
            scriptIntrinsicBlur.forEach(tmpOut);
            // 复制模糊后的数据到输出Bitmap中
            tmpOut.copyTo(outputBitmap);
            // 回收输入位图
            bitmap.recycle();
            // 销毁Allocation对象
            tmpIn.destroy();
            tmpOut.destroy();
            // 销毁ScriptIntrinsicBlur对象
            scriptIntrinsicBlur.destroy();
            // 销毁RenderScript对象
            rs.destroy();
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
        // Null only when creating the output bitmap throws; a failure after that returns the
        // allocated bitmap as it stands.
        return outputBitmap;
    }

    /**
     * 广告渲染成功
     */
    @Override
    public final void onAdRenderSuccess(View view) {
        try {
            // Stored so ClickExposureListener can pass it into the exposure and click reports.
            presenter.renderSuccessTime = System.currentTimeMillis();
            // The listener built here routes the view's click and exposure events back into the
            // presenter's report flags and times.
            presenter.adView = new SplashAdView(presenter.contextRef.get(), new ClickExposureListener(RenderCallback.this));
            presenter.adView.bind(view, presenter.adConfig,presenter.adData);
            if (presenter.biddingListener != null) {
                presenter.biddingListener.onAdRenderSuccess(presenter.adView);
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    /**
     * 广告渲染失败
     */
    @Override
    public final void onAdRenderFailed(AdRenderRequest ad) {
        try {
            if (presenter.biddingListener != null) {
                // A null request produces no failure callback.
                if (ad != null) {
                    presenter.biddingListener.onAdRenderFailure(ad.code, ad.message);
                }
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

}
