/*
 * Receives a Float height, may schedule repeated re-measuring of the ad view on the container, and
 * then passes the height on to onSubmit.
 */
package braneno.app.ui.feature_word_detail;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdSizeUpdater implements Function1 {
    public final FrameLayout container;
    public final View view;
    public final float ratio;
    public final boolean animate;
    public final ActiveFlagCheck isEnabled;
    public final Function1 changeVariable;
    public final FeedAdHeightCallback onSubmit;

    public AdSizeUpdater(FrameLayout container, View targetView, float ratio, boolean animate, ActiveFlagCheck isEnabledProvider, Function1 onScaled, FeedAdHeightCallback onReady) {
        this.container = container;
        this.view = targetView;
        this.ratio = ratio;
        this.animate = animate;
        this.isEnabled = isEnabledProvider;
        this.changeVariable = onScaled;
        this.onSubmit = onReady;
    }

    public Object invoke(Object p1) {
        Float height = (Float) p1;
        // Throws NullPointerException at once if the height is null.
        height.getClass();
        WordDetailGroMoreFeedAdLoader loader = WordDetailGroMoreFeedAdLoader.INSTANCE;
        // Re-measuring is scheduled only when animate is set and a view is present. One
        // AdHeightMeasureRunnable is posted for each delay, at 80, 180, 360, 700 and 1200 ms, and
        // each runnable is given its own delay.
        if (this.animate && this.view != null) {
            Long[] delays = new Long[]{80L, 180L, 360L, 700L, 1200L};

            for (Number delay : kotlin.collections.ArraysKt.asList(delays)) {
                long delayMs = delay.longValue();
                this.container.postDelayed(new AdHeightMeasureRunnable(this.isEnabled, this.view, this.container, this.ratio, this.changeVariable, delayMs), delayMs);
            }
        }

        // Called at once with the incoming height, before any of the posted runnables run.
        this.onSubmit.invoke(height);
        return Unit.INSTANCE;
    }
}
