// Stand-in for the ad SDK's hold on its rewarded video activity, as a click destination.
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.ad.reward.EvvitraRewardVideoActivity;

public class RewardActivityRef implements ClickContext {
    public final EvvitraRewardVideoActivity activity;

    public RewardActivityRef(EvvitraRewardVideoActivity activity) {
        this.activity = activity;
    }
}
