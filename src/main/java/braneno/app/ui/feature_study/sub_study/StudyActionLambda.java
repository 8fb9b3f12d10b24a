/*
 * Calls one of two top bars again with the same four stored arguments: kind 0 draws
 * RootTreeDemoComponents.topBar and every other kind draws WordRingTopBar. The change flags passed
 * to each come from the stored base flags with bit 0 set, through updateChangedFlags.
 */
package braneno.app.ui.feature_study.sub_study;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.feature_wordring.WordRingComponents;

public final class StudyActionLambda implements Function2 {
    /**
     * Only 0 is special; any other value selects WordRingTopBar.
     */
    public final int kind;
    public final Function0 onClick;
    /**
     * Passed unchanged to whichever bar is drawn.
     */
    public final boolean enabled;
    public final Function0 onSecondary;
    public final Function0 onTertiary;
    public final int changedFlagsBase;

    /**
     * kind is the last constructor argument even though it is the first field.
     */
    public StudyActionLambda(Function0 onClick, boolean enabled, Function0 onSecondary,
            Function0 onTertiary, int changedFlagsBase, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.enabled = enabled;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.changedFlagsBase = changedFlagsBase;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                Composer composer0 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The incoming flags are only cast, through getClass, and never read.
                int updateChangedFlags0 = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                RootTreeDemoComponents.topBar(onClick, enabled, onSecondary, onTertiary, composer0, updateChangedFlags0);
                return Unit.INSTANCE;

            default:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                WordRingComponents.WordRingTopBar(onClick, enabled, onSecondary, onTertiary, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
