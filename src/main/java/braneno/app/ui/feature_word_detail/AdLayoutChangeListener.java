/*
 * Listens for layout changes of an ad view and reports a new height. When the enabled check passes
 * and the view's height changes to a positive value, it measures the container against the view.
 * If that measurement is not positive, it uses the view's own height instead. It then hands the
 * pixel height, the stored ratio and the screen density to clampHeightDp, and the Float that call
 * returns goes to onHeightChanged.
 */
package braneno.app.ui.feature_word_detail;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

public final class AdLayoutChangeListener implements View.OnLayoutChangeListener {
    public final ActiveFlagCheck isEnabled;
    public final FrameLayout container;
    public final float ratio;
    public final boolean animate;
    public final Function1 onHeightChanged;

    public AdLayoutChangeListener(ActiveFlagCheck isEnabled, FrameLayout container, float ratio, boolean animate, Function1 onHeightChanged) {
        this.isEnabled = isEnabled;
        this.container = container;
        this.ratio = ratio;
        this.animate = animate;
        this.onHeightChanged = onHeightChanged;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if ((Boolean) this.isEnabled.invoke()) {
            int currentHeight = bottom - top;
            // Passes with zero height and passes with an unchanged height are ignored; for
            // example, old 0..300 and new 20..320 both give 300, so nothing is reported.
            if (currentHeight > 0 && currentHeight != oldBottom - oldTop) {
                WordDetailGroMoreFeedAdLoader loader = WordDetailGroMoreFeedAdLoader.INSTANCE;
                FrameLayout container = this.container;
                int measured = WordDetailGroMoreFeedAdLoader.measureContainerHeight(container, v);
                Integer measuredHeight = measured;
                if (measured <= 0) {
                    measuredHeight = null;
                }

                int targetHeight = measuredHeight != null ? measuredHeight : v.getHeight();
                float density = container.getResources().getDisplayMetrics().density;
                if (this.animate) {
                    WordDetailGroMoreFeedAdLoader.computeContentHeightDp(container, v);
                }

                Float heightDp = WordDetailGroMoreFeedAdLoader.clampHeightDp(this.ratio, density, targetHeight);
                this.onHeightChanged.invoke(heightDp);
            }
        }
    }
}
