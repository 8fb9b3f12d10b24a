package app.pageflip;

import android.animation.ValueAnimator;
import android.view.View;


/**
 * Runs a demonstration flip animation of 400 ms and manages its delayed tasks on the owner's view.
 */
public final class ExpandController {

    /**
     * Владелец контроллера
     */
    public final AdRefreshHolder owner;

    /** Интерполятор-аниматор */
    public ValueAnimator animator;

    /** Отложенная задача на 3000 мс */
    public Runnable hideTask;

    /** Отложенная задача на 1000 мс после повтора анимации */
    public Runnable restartTask;

    /** Слушатель обновления (ValueUpdateListener) */
    public final ValueUpdateListener updateListener;

    /** Слушатель событий аниматора (ExpandAnimatorListener) */
    public final ExpandAnimatorListener animatorListener;

    /** Длительность анимации (мс) */
    public final long duration;


    public ExpandController(AdRefreshHolder owner) {

        this.owner = owner;
        this.animator = null;

        updateListener = new ValueUpdateListener(this, 1);
        animatorListener = new ExpandAnimatorListener(this);

        duration = 400L;

    }


    /**
     * Any running animation and pending tasks are cleared first, so only one hide task is ever
     * queued, 3 s out.
     */
    public final void scheduleHide() {

        View view = this.owner.view;

        this.cancelAll();

        Runnable task;
        if (this.hideTask != null) {

            view.removeCallbacks(this.hideTask);

        }

        task = () -> {
            this.cancelAll();
            // Runs from 1 to 0 and loops until cancelled; mode 2 is set before start(), so the
            // listeners already see it on their first callback.
            this.animator = ValueAnimator.ofFloat(1.0f, 0.0f);
            this.animator.setDuration(this.duration);
            this.animator.setRepeatCount(-1);
            this.animator.addListener(this.animatorListener);
            this.animator.addUpdateListener(this.updateListener);
            this.owner.mode = 2;
            this.animator.start();
        };
        this.hideTask = task;

        view.postDelayed(task, 3000);

    }

    /**
     * Cancels the animator and removes both pending callbacks; each field is nulled so a second
     * call does nothing.
     */
    public final void cancelAll() {

        View view = this.owner.view;

        if (this.animator != null) {

            this.animator.cancel();
            this.animator = null;

        }

        if (this.restartTask != null) {

            view.removeCallbacks(this.restartTask);
            this.restartTask = null;

        }

        if (this.hideTask != null) {

            view.removeCallbacks(this.hideTask);
            this.hideTask = null;

        }

    }
}
