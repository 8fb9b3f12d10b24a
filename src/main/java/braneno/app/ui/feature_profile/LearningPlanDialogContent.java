/*
 * Restarts LearningSettingsScreenKt.learningPlanAdjustDialog with the seven values captured at
 * construction, including the confirm callback and a nested content lambda. Bit 0 of the saved
 * change mask is set so the restart is forced to run. The Composer comes from the first invoke
 * argument, and the Integer second argument is only unboxed.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LearningPlanDialogContent implements Function2 {
    public final int $targetCount;
    public final int $selectedCount;
    public final int $todayCompleted;
    public final int $todayTarget;
    public final boolean $selectionValid;
    public final Function0 $onConfirm;
    public final Function2 $content;
    public final int $$changed;

    /**
     * Arguments come in the dialog's own parameter order, so invoke forwards them by position
     * without reshuffling.
     */
    public LearningPlanDialogContent(int i, int i2, int i3, int i4, boolean z, Function0 function0, Function2 function2, int i5) {
        this.$targetCount = i;
        this.$selectedCount = i2;
        this.$todayCompleted = i3;
        this.$todayTarget = i4;
        this.$selectionValid = z;
        this.$onConfirm = function0;
        this.$content = function2;
        this.$$changed = i5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        LearningSettingsScreenKt.learningPlanAdjustDialog(this.$targetCount, this.$selectedCount, this.$todayCompleted, this.$todayTarget, this.$selectionValid, this.$onConfirm, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
