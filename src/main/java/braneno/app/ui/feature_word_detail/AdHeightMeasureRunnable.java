/*
 * Delayed probe that measures a rendered feed ad view and reports its height in dp. When run, it
 * stops if the active check fails or the view has no parent. Otherwise it measures through the
 * feed ad loader's static helpers and clamps the result. It then logs a probe message and hands
 * the clamped dp value to the height callback.
 */
package braneno.app.ui.feature_word_detail;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdHeightMeasureRunnable implements Runnable {
    public final long $delayMs;
    public final ActiveFlagCheck $isActive;
    public final Function1<Float, Unit> $onHeightMeasured;
    public final FrameLayout $container;
    public final float $heightDp;
    public final View $view;

    public AdHeightMeasureRunnable(ActiveFlagCheck activeFlagCheck, View view, FrameLayout frameLayout, float f, Function1<? super Float, Unit> function1, long j) {
        this.$isActive = activeFlagCheck;
        this.$view = view;
        this.$container = frameLayout;
        this.$heightDp = f;
        this.$onHeightMeasured = (Function1) function1;
        this.$delayMs = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The parent check stops measurement of a view that has been removed from its container by
        // the time the delayed run happens.
        if (!((Boolean) this.$isActive.invoke()).booleanValue() || this.$view.getParent() == null) {
            return;
        }
        WordDetailGroMoreFeedAdLoader.INSTANCE.getClass();
        int measureContainerHeight = WordDetailGroMoreFeedAdLoader.measureContainerHeight(this.$container, this.$view);
        // A container measurement of zero or less falls back to the larger of the view's laid-out
        // and measured heights; for example, 0 with height 180 and measured 200 gives 200 px.
        Integer valueOf = measureContainerHeight > 0 ? Integer.valueOf(measureContainerHeight) : null;
        int intValue = valueOf != null ? valueOf.intValue() : Math.max(this.$view.getHeight(), this.$view.getMeasuredHeight());
        // Density is read from the container's resources and passed to the clamp together with the
        // pixel height and the starting dp height.
        float f = this.$container.getResources().getDisplayMetrics().density;
        WordDetailGroMoreFeedAdLoader.computeContentHeightDp(this.$container, this.$view);
        float clampHeightDp = WordDetailGroMoreFeedAdLoader.clampHeightDp(this.$heightDp, f, intValue);
        // The message is built and logged at debug level before the callback runs. It records the
        // raw container measurement even when the fallback height was used.
        co.touchlab.kermit.Logger.Companion.d((String) new FeedHeightProbeMessage(this.$delayMs, this.$view, measureContainerHeight, clampHeightDp).invoke(), null, "GroMoreAds");
        this.$onHeightMeasured.invoke(Float.valueOf(clampHeightDp));
    }
}
