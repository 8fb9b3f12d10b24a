/*
 * Composable lambda that re-invokes the threshold chip with the index, the two boolean flags and
 * the click handler captured when it was created.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BooleanPairComposableLambda implements Function2 {
    public final int index;

    public final boolean expanded;

    public final boolean checked;

    public final Function0<Unit> onClick;

    public final int changedFlags;

    public BooleanPairComposableLambda(int index, boolean expanded, boolean checked, Function0<Unit> onClick, int changedFlags) {
        this.index = index;
        this.expanded = expanded;
        this.checked = checked;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    /**
     * Forwards the captured changedFlags, with bit 0 set, through updateChangedFlags rather than
     * the incoming int, and always returns Unit.
     */
    public final Object invoke(Object rawComposer, Object rawChanged) {
        ((Number) rawChanged).intValue();
        LearningSettingsUiHelpers.thresholdChip(this.index, this.expanded, this.checked, this.onClick, (Composer) rawComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
