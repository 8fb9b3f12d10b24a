/*
 * Restart lambda for StudyPelsazaPageKt.clickableEdgeLabel: it captures the ten arguments of one
 * call plus its changed flags, and when invoked with a Composer it repeats that same call. The
 * constructor order, the field order and the call's argument order all line up, so a new parameter
 * has to be added in all three places.
 */
package braneno.app.ui.feature_study.sub_study;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RootTreeItemWrapper implements Function2 {
    public final String $title;
    public final String $subtitle;
    public final RootTreeTone $tone;
    public final boolean $selected;
    public final boolean $expanded;
    public final float $alpha;
    public final long $color;
    public final Function0 $onClick;
    public final Function1 $onToggle;
    public final Function0 $onAdd;
    /**
     * Changed flags of the original call; the low bit is set before they pass through
     * updateChangedFlags on each rerun, and the stored value itself stays as given.
     */
    public final int changed;

    public RootTreeItemWrapper(String str, String str2, RootTreeTone rootTreeTone, boolean z, boolean z2, float f, long j, Function0 function0, Function1 function1, Function0 function02, int i) {
        this.$title = str;
        this.$subtitle = str2;
        this.$tone = rootTreeTone;
        this.$selected = z;
        this.$expanded = z2;
        this.$alpha = f;
        this.$color = j;
        this.$onClick = function0;
        this.$onToggle = function1;
        this.$onAdd = function02;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The Integer second argument is only unboxed; only the Composer and the stored values
        // reach clickableEdgeLabel.
        StudyPelsazaPageKt.clickableEdgeLabel(this.$title, this.$subtitle, this.$tone, this.$selected, this.$expanded, this.$alpha, this.$color, this.$onClick, this.$onToggle, this.$onAdd, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
