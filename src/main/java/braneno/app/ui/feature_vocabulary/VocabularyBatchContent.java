/*
 * Holds the arguments of one batchContent call so Compose can run it again when its scope is
 * invalidated. The constructor captures the row and column numbers, spacing, padding, both click
 * callbacks, the selected flag and the change bits, and invoke replays them all with the Composer
 * it receives.
 */
package braneno.app.ui.feature_vocabulary;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block that calls {@link VocabularyOverviewComponentsKt#batchContent} again on recomposition. */
public final class VocabularyBatchContent implements Function2 {
    public final int $rowIndex;
    public final int $rowCount;
    public final int $columnCount;
    public final int $spacing;
    public final int $padding;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final boolean $selected;
    /**
     * Change bits from the first call. On replay bit 0 is ORed in, which Compose reads as a forced
     * restart, and the result then goes through updateChangedFlags.
     */
    public final int $$changed;

    public VocabularyBatchContent(int rowIndex, int rowCount, int columnCount, int spacing, int padding, Function0 onClick, Function0 onLongClick, boolean selected, int changed) {
        this.$rowIndex = rowIndex;
        this.$rowCount = rowCount;
        this.$columnCount = columnCount;
        this.$spacing = spacing;
        this.$padding = padding;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$selected = selected;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        VocabularyOverviewComponentsKt.batchContent(this.$rowIndex, this.$rowCount, this.$columnCount, this.$spacing, this.$padding, this.$onClick, this.$onLongClick, this.$selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
