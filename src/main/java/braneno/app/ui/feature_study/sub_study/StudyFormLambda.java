/*
 * Calls one of two RootTreeDemoComponents composables again with the same seven stored arguments:
 * kind 0 calls styledPelsazaMapGraph and any other kind calls mapSection. Both receive the stored
 * flags with bit 0 set, through updateChangedFlags; the changed argument is cast but not read.
 */
package braneno.app.ui.feature_study.sub_study;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.model.RootFamilyGraph;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class StudyFormLambda implements Function2 {
    /**
     * Only 0 is special; every other value selects mapSection.
     */
    public final int kind;
    public final RootFamilyGraph state;
    public final String text;
    public final boolean enabled;
    /**
     * Boxed and nullable; it is passed through without unboxing, so a null reaches the callee
     * unchanged.
     */
    public final Integer count;
    public final Function1 onChange;
    /**
     * Three-argument lambda handed to the callee untouched.
     */
    public final Function3 content;
    public final Function1 onAction;
    public final int changedFlagsBase;

    /**
     * kind comes last among the arguments, after the base flags.
     */
    public StudyFormLambda(RootFamilyGraph state, String text, boolean enabled, Integer count,
            Function1 onChange, Function3 content, Function1 onAction, int changedFlagsBase, int kind) {
        this.kind = kind;
        this.state = state;
        this.text = text;
        this.enabled = enabled;
        this.count = count;
        this.onChange = onChange;
        this.content = content;
        this.onAction = onAction;
        this.changedFlagsBase = changedFlagsBase;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                Composer composer0 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags0 = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                RootTreeDemoComponents.styledPelsazaMapGraph(state, text, enabled, count, onChange, content, onAction, composer0, updateChangedFlags0);
                return Unit.INSTANCE;

            default:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                RootTreeDemoComponents.mapSection(state, text, enabled, count, onChange, content, onAction, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
