/*
 * Turns a tap on the reward video's floating window into a click. onClick builds an
 * EvvitraADClickType tagged as a hotspot click on the main floating window and fills its
 * replacement parameters from the ad, the container and the click info. It then passes the click
 * type to EvvitraRewardVideoActivity.handleClick with the referenced activity.
 */
package cn.evvitra.ad.inland.base;

import android.view.View;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.ad.reward.EvvitraRewardVideoActivity;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.util.handle.EvvitraClickParameterReplace;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * 浮动窗口点击监听
 */
public final class FloatWindowClickListener implements View.OnClickListener {

    public final AdContainerView2 adContainer;
    /**
     * Always a RewardActivityRef when set by this constructor, so the cast in onClick holds.
     */
    public final ClickContext clickContext;
    public final ClickInfo clickInfo;
    public final EvvitraCustomParseAdData adData;

    public FloatWindowClickListener(AdContainerView2 container, RewardActivityRef activity,
                                    ClickInfo clickInfo, EvvitraCustomParseAdData adData) {
        this.adContainer = container;
        this.clickContext = activity;
        this.clickInfo = clickInfo;
        this.adData = adData;
    }

    @Override
    public void onClick(View v) {
        try {
            // Without an activity reference the tap is ignored.
            if (clickContext != null) {
                EvvitraADClickType adClickType = new EvvitraADClickType(
                        "click", ClickIdResolver.resolve(clickInfo),
                        "Main floating Window",
                        "hotsplot", "");
                EvvitraClickParameterReplace clickReplaceInfo =
                        new EvvitraClickParameterReplace(adData);
                // Base parameters come from the container first, then click parameters come from
                // the touch info. The filled object is attached to the click type before
                // handleClick reads it.
                clickReplaceInfo.handleBaseParameter(adContainer);
                clickReplaceInfo.handleClickParameter(clickInfo, adClickType);
                adClickType.setEvvitraBaseParameterReplace(clickReplaceInfo);
                EvvitraRewardVideoActivity.handleClick(((RewardActivityRef) clickContext).activity, adClickType);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
