/*
 * A deferred composable call that replays StudySkeletonScreenKt.shimmerBox with the modifier,
 * height and defaults captured at construction, each time invoke receives a Composer. The captured
 * changed flags are OR-ed with 1 and passed through updateChangedFlags, for example 4 becomes 5.
 * The Integer argument is unboxed but otherwise ignored.
 */
package braneno.app.ui.feature_study;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StudySpacerContent implements Function2 {
    public final Modifier modifier;
    public final float height;
    public final int changed;
    public final int defaults;

    public StudySpacerContent(Modifier modifier, float height, int changed, int defaults) {
        this.modifier = modifier;
        this.height = height;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        StudySkeletonScreenKt.shimmerBox(this.modifier, this.height, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
