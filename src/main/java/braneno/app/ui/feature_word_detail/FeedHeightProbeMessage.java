/*
 * Builds a one-line diagnostic string for a feed ad height probe. It combines the delay, the
 * view's laid-out and measured heights, the direct container measurement and the final dp height.
 */
package braneno.app.ui.feature_word_detail;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class FeedHeightProbeMessage implements Function0 {
    public final long $delayMs;
    public final View $view;
    public final int $measuredContainerHeightPx;
    public final float $resolvedHeightDp;

    public FeedHeightProbeMessage(long j, View view, int i, float f) {
        this.$delayMs = j;
        this.$view = view;
        this.$measuredContainerHeightPx = i;
        this.$resolvedHeightDp = f;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both view heights are read when invoke runs, not at construction, so they reflect the
        // view as it is when the message is built.
        int height = this.$view.getHeight();
        int measuredHeight = this.$view.getMeasuredHeight();
        StringBuilder sb = new StringBuilder("Word detail feed height probe delay=");
        sb.append(this.$delayMs);
        sb.append("ms viewPx=");
        sb.append(height);
        androidx.core.content.b_2.A(measuredHeight, this.$measuredContainerHeightPx, " measuredPx=", " directPx=", sb);
        sb.append(" finalDp=");
        sb.append(this.$resolvedHeightDp);
        return sb.toString();
    }
}
