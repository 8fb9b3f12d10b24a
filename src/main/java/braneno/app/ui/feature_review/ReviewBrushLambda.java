/*
 * Replays RootQuestProgressBar with the progress, label, colors and brush captured at
 * construction, so Compose can rerun that call when its scope recomposes.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Brush;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReviewBrushLambda implements Function2 {

    /**
     * Changed mask from the original call; invoke sets its lowest bit and passes it through
     * updateChangedFlags before forwarding it.
     */
    public final int changed;
    public final String label;
    public final long color;
    public final float progress;
    public final Brush brush;
    public final long trackColor;


    public ReviewBrushLambda(float progress, String label, long color, Brush brush, long trackColor, int changed) {
        this.progress = progress;
        this.label = label;
        this.color = color;
        this.brush = brush;
        this.trackColor = trackColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer  composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Arguments go in the target's order: progress, label, color, brush and trackColor, then
        // the composer and the adjusted mask.
        RootQuestMapScreenKt.RootQuestProgressBar(this.progress, this.label, this.color, this.brush, this.trackColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
