/*
 * Animator listener that chains animations: when the watched animation ends, it starts the owner's
 * animatorSet, and failures are reported to the SDK manager.
 */
package cn.evvitra.ad.inland.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * 动画结束监听器——当动画播放完成后启动持有方的 AnimatorSet.
 */
public final class AnimationEndStarter extends AnimatorListenerAdapter {

    public final AnimationHost owner;

    public AnimationEndStarter(AnimationHost animationHost) {
        owner = animationHost;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        try {
            // The set is read when the animation ends rather than at construction, so a set
            // assigned to the owner later is the one started, and a null set is skipped.
            if (owner.animatorSet != null) {
                owner.animatorSet.start();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
