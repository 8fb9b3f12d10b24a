/*
 * Captures a duration in milliseconds and changed flags so the root quest backdrop can be redrawn
 * later. invoke takes a Composer and an ignored integer, calls RootQuestBackdrop with the stored
 * duration and the flags with the lowest bit set through updateChangedFlags, and returns Unit.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DurationComposable implements Function2 {
    public final int $changedFlags;
    public final long $durationMillis;

    public DurationComposable(long j, int i) {
        this.$durationMillis = j;
        this.$changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        RootQuestMiniGameScreensKt.RootQuestBackdrop(this.$durationMillis, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1));
        return Unit.INSTANCE;
    }
}
