/*
 * Reacts to the looping animator that ExpandController builds. On start it cancels everything if
 * the owner is being touched; otherwise it selects the next-page mode when a next page exists. On
 * each repeat it settles the page, pauses the animator and posts a task that re-checks the same
 * conditions after one second and then resumes.
 */
package app.pageflip;

import android.animation.Animator;
import android.animation.ValueAnimator;


public final class ExpandAnimatorListener implements Animator.AnimatorListener {

    public final ExpandController controller;

    public ExpandAnimatorListener(ExpandController controller) {

        this.controller = controller;

    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

        var v = this.controller;
        var owner = v.owner;

        if (v.animator == null) return;

        // Settles the page at its resting edge: maxOffset when reversed, 0 otherwise.
        AdRefreshHolder.finishDrag(owner, owner.reversed ? owner.maxOffset : 0.0f);

        v.animator.pause();
        // Only one restart task is kept pending, so an earlier one is removed before it is
        // replaced.
        if (v.restartTask != null) {

            owner.view.removeCallbacks(v.restartTask);

        }
        Runnable runnable = () -> {
            // With no animator there is nothing to resume. A touch in progress cancels
            // everything; otherwise the demo turns towards the next page again.
            ValueAnimator running = v.animator;
            if (running != null) {
                if (owner.isInteracting()) {
                    v.cancelAll();
                } else if (owner.hasNext()) {
                    owner.mode = 2;
                }
                running.resume();
            }
        };
        v.restartTask = runnable;

        owner.view.postDelayed(runnable, 1000);

    }

    @Override
    public final void onAnimationStart(Animator animator) {

        var v = this.controller;
        var owner = v.owner;
        var owner_v = v.owner;

        if (owner.isInteracting()) {

            v.cancelAll();

        } else if (owner_v.hasNext()) {

            owner_v.mode = 2;

        }

    }
}
