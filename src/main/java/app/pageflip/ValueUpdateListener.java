/*
 * Animator update listener whose kind picks both the target and the action. Kind 0 advances a
 * LoadingDrawable's spinner progress and invalidates its view. Kind 1 drives an ExpandController
 * owner's page across its width, and any other kind moves an owner directly to the absolute
 * animated value.
 */
package app.pageflip;

import android.animation.ValueAnimator;
import android.view.View;

public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * 0 — прогресс индикатора загрузки.
     * 1 — анимация разворота/свертывания.
     * иное — перемещение страницы владельца.
     */
    public final int the_kind;

    /** Объект (Drawable/Controller/владелец страницы) */
    public final Object target;

    public ValueUpdateListener(Object object, int kind) {

        this.the_kind = kind;
        this.target = object;

    }


    @Override
    public final void onAnimationUpdate(ValueAnimator v) {

        var r = this.target;

        switch (this.the_kind) {
            case 0: {

                // обновляем прогресс индикатора

                var drawable = (LoadingDrawable)r;
                // No progress is stored while the drawable is empty or not running.
                if (drawable.empty) return;
                if (!drawable.running) return;
                drawable.spinner.buckCount = (Integer)v.getAnimatedValue();

                View callback = drawable.config;

                if (callback != null) {

                    // postInvalidate queues the redraw request even when it is not called on the
                    // UI thread.
                    callback.postInvalidate();

                }

                break;
            }
            case 1: {

                // Анимация разворота/свертывания

                var owner = ((ExpandController)r).owner;

                // Skipped while the owner is being touched, so the drag keeps control of the page.
                if (owner.isInteracting()) return;

                var fraction = (Float)v.getAnimatedValue();

                // A fraction of 0.25 with maxOffset 1080 gives 270, or 1080-270=810 when reversed;
                // the position is truncated to int before mirroring, and y is half the owner's
                // height.
                float position = owner.maxOffset * fraction;

                owner.moveTo(owner.reversed ? owner.maxOffset - (int)position : (int)position, owner.height / 2);
                break;
            }
            default: {

                ((AdRefreshHolder)r).moveTo(Math.abs((Float)v.getAnimatedValue()), 0.0F);
                break;
            }
        }
    }
}
