// Stand-in for the ad SDK's animated view: the animator set it plays again when a lead-in animation ends.
package cn.evvitra.ad.inland.base;

import android.animation.AnimatorSet;

public class AnimationHost {
    public AnimatorSet animatorSet;
}
