/*
 * Stores a label's text, colour, bold flag and modifier together with two flag words, so RootLabel
 * can be redrawn later with a Composer. On invoke the changed flags get their lowest bit set and
 * go through updateChangedFlags. The default flags go through unchanged as the last argument, and
 * Unit is returned.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReviewLabelComposable implements Function2 {
    public final boolean $bold;
    public final int $changedFlags;
    public final int $defaultFlags;
    public final long $color;
    public final Modifier $modifier;
    public final String $text;

    public ReviewLabelComposable(String str, long j, boolean z, Modifier modifier, int i, int i2) {
        this.$text = str;
        this.$color = j;
        this.$bold = z;
        this.$modifier = modifier;
        this.$changedFlags = i;
        this.$defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1);
        RootChallengeTestRouteKt.RootLabel(this.$text, this.$color, this.$bold, this.$modifier, (Composer) obj, updateChangedFlags, this.$defaultFlags);
        return Unit.INSTANCE;
    }
}
