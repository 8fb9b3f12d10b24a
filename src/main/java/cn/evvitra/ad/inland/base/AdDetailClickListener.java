/*
 * Handles taps on the detail bottom view of a reward video. It builds a main "hotsplot" click
 * descriptor, fills in base parameters from the view and click parameters from the click info, and
 * forwards the result to the reward video activity. The view's detail callback both decides
 * whether the tap is handled and, cast to RewardActivityRef, supplies that activity.
 */
package cn.evvitra.ad.inland.base;

import android.view.View;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.ad.reward.EvvitraRewardVideoActivity;
import cn.evvitra.ad.inland.ad.reward.model.EvvitraVideoAdDetailBottomView;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.util.handle.EvvitraClickParameterReplace;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

//详情页点击监听事件
public final class AdDetailClickListener implements View.OnClickListener {
    public final EvvitraVideoAdDetailBottomView view;
    public final ClickInfo adData;
    public final EvvitraCustomParseAdData data;


    /**
     * @param view       详情页
     * @param adData     点击信息
     * @param parseAdData 解析后的广告数据
     */
    public AdDetailClickListener(EvvitraVideoAdDetailBottomView view, ClickInfo adData, EvvitraCustomParseAdData parseAdData) {
        this.view = view;
        this.adData = adData;
        this.data = parseAdData;
    }

    /**
     * 重写点击事件
     */
    @Override
    public void onClick(View v) {
        try {
            // With no detail callback set the tap is ignored, since there is no activity to
            // forward it to.
            if (view.detailCallback != null) {
                // The click id comes from ClickIdResolver applied to the click info, and the last
                // field is left empty.
                EvvitraADClickType evvitraADClickType = new EvvitraADClickType("click", ClickIdResolver.resolve(adData), "main", "hotsplot", "");
                EvvitraClickParameterReplace evvitraClickParameterReplace = new EvvitraClickParameterReplace(data);
                // Base parameters from the view are filled before the click-specific ones, and the
                // replacer is then attached to the click type so the activity receives both.
                evvitraClickParameterReplace.handleBaseParameter(view);
                evvitraClickParameterReplace.handleClickParameter(adData, evvitraADClickType);
                evvitraADClickType.setEvvitraBaseParameterReplace(evvitraClickParameterReplace);
                // This cast assumes the callback is a RewardActivityRef; any other type throws
                // ClassCastException, which ends in the catch below.
                RewardActivityRef rewardActivityRef = (RewardActivityRef) this.view.detailCallback;
                EvvitraRewardVideoActivity.onDetailClick(rewardActivityRef.activity, evvitraADClickType);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
