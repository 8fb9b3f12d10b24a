/*
 * Wraps a modifier and a click callback into a two-argument function that redraws one of two cards
 * when given a Composer; the second argument is unboxed and ignored. The selector chosen at
 * construction picks the card: 0 draws the review check card, and any other value draws the
 * structure decryption card from the study grid. Both branches set the lowest bit of the stored
 * changed flags, pass the result through updateChangedFlags, and return Unit.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.feature_study.StudyFunctionGridKt;

public final class ActionComposable implements Function2 {
    public final int $classId;
    public final int $changedFlags;
    public final Function0 $onClick;
    public final Modifier $modifier;

    public ActionComposable(Modifier modifier, Function0 function0, int i, int i2) {
        this.$classId = i2;
        this.$modifier = modifier;
        this.$onClick = function0;
        this.$changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$classId;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1);
                ReviewTaskCards.checkCard(this.$modifier, this.$onClick, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1);
                StudyFunctionGridKt.StructureDecryptionCard(this.$modifier, this.$onClick, composer, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
