package braneno.app.ui.feature_study.sub_study;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for pelsazaNode that stores every argument so the node can be called again after a
 * recompose.
 */
public final class RootTreeCardWrapper implements Function2 {
    public final String $title;
    public final String $subtitle;
    public final RootTreeTone $tone;
    public final boolean $selected;
    public final boolean $expanded;
    public final boolean $selected2;
    public final boolean $expanded2;
    public final Function0 $onClick;
    public final Function1 $onToggle;
    public final Function0 $onAdd;
    public final int changed;

    public RootTreeCardWrapper(String str, String str2, RootTreeTone rootTreeTone, boolean z, boolean z2, boolean z3, boolean z4, Function0 function0, Function1 function1, Function0 function02, int i) {
        this.$title = str;
        this.$subtitle = str2;
        this.$tone = rootTreeTone;
        // The two selected and the two expanded flags go to separate parameters in this order;
        // swapping them would change which argument pelsazaNode receives.
        this.$selected = z;
        this.$expanded = z2;
        this.$selected2 = z3;
        this.$expanded2 = z4;
        this.$onClick = function0;
        this.$onToggle = function1;
        this.$onAdd = function02;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 of changed forces the call again; the int Compose supplies is ignored
        // apart from a null check.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StudyPelsazaPageKt.pelsazaNode(this.$title, this.$subtitle, this.$tone, this.$selected, this.$expanded, this.$selected2, this.$expanded2, this.$onClick, this.$onToggle, this.$onAdd, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
