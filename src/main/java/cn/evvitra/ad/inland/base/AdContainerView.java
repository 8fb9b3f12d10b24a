/*
 * Abstract frame-layout base for an interstitial ad container. The only state it holds is the
 * exposure flag, and every behavior is left to subclasses. Callers hand over parsed ad data and
 * its view through bindAdData. They then drive the container with playback controls (progress,
 * countdown, pause, resume), layout settings and message display, and finally call release.
 * isReady lets a caller check before showing. No call order is enforced at this level, so each
 * subclass decides what happens when calls arrive out of sequence.
 */
package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.evvitra.ad.inland.ad.interstitial.EvvitraCustomInterstitialActivity$f;
import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;

/**
 * 插屏广告容器
 */
public abstract class AdContainerView extends FrameLayout {

    //是否曝光
    public boolean exposed;

    /**
     * Passes a null attribute set and a default style of 0, so the container can only be built in
     * code and never inflated with XML attributes.
     */
    public AdContainerView(Context context) {
        super(context, null, 0);
    }

    /**
     * 绑定广告数据
     *
     * @param adData             广告数据
     * @param adView             广告视图
     * @param enableSound        是否开启声音
     * @param autoPlay           是否自动播放
     * @param enableDotProgress  小圆点进度
     * @param enableProgressBar  是否显示进度条
     * @param enableCountdown    是否显示倒计时
     * @param listener           事件监听
     */
    public abstract void bindAdData(EvvitraCustomParseAdData adData, View adView,
                                    boolean enableSound,
                                    boolean autoPlay,
                                    int enableDotProgress,
                                    boolean enableProgressBar,
                                    boolean enableCountdown,
                                    EvvitraCustomInterstitialActivity$f listener);

    /**
     * 设置进度
     *
     */
    public abstract void setProgress(int progress);

    /**
     * 是否可以展示
     *
     * @return true 可以展示
     */
    public abstract boolean isReady();

    /**
     * Takes an int type whose meaning is defined entirely by subclasses.
     */
    public abstract void setRound(int type);

    /**
     * 设置图片位置
     *
     */
    public abstract void setImageGravity(int gravity);

    /**
     * 暂停
     */
    public abstract void pause();

    /**
     * 恢复
     */
    public abstract void resume();

    /**
     * 更新倒计时
     *
     */
    public abstract void setCountdown(int maxCountdown);

    /**
     * 获取广告容器
     *
     * @return 容器
     */
    public abstract ViewGroup getAdViewContainer();

    /**
     * 释放资源
     */
    public abstract void release();


    /**
     * The three message methods differ only in the extra flags they carry, and subclasses decide
     * how each flag affects the displayed text and close button.
     */
    public abstract void showMessage(String text);
    public abstract void showMessageFlag(String text, boolean hideCloseButton);
    public abstract void showMessageOptions(String text, boolean hideCloseButton, boolean dark);

    /**
     * 处理点击（下载二次确认后）
     */
    public abstract void handleClick(EvvitraADClickType clickType);
}
