/*
 * Wraps composables that take the app state holder in the callback form that takes a composer and
 * flags. The holder, the caller's flags and a kind are captured at construction. Kind 0 draws the
 * main shell, while kind 1 and every other value draw the study screen.
 */
package braneno.app;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import braneno.fu.app.data.state.AppStateHolder;
import braneno.app.ui.feature_study.StudyScreenKt;

public final class StateLambda implements Function2 {
    public final int kind;
    public final AppStateHolder state;
    public final int flags;

    /**
     * Arguments are state, flags, kind, the same order ListContentLambda and RouteLambda use.
     */
    public StateLambda(AppStateHolder appStateHolder, int i, int i2) {
        this.kind = i2;
        this.state = appStateHolder;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer or its cast throws ClassCastException; its value
        // is not read.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AppStateHolder appStateHolder = this.state;
                int i = this.flags;
                // Bit 0 is set on the captured flags before updateChangedFlags; for example, flags
                // 0 reaches MainShell as the adjusted form of 1.
                AppKt.MainShell(appStateHolder, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppStateHolder appStateHolder2 = this.state;
                int i2 = this.flags;
                StudyScreenKt.StudyFragment(appStateHolder2, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppStateHolder appStateHolder3 = this.state;
                int i3 = this.flags;
                StudyScreenKt.StudyFragment(appStateHolder3, composer3, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                return Unit.INSTANCE;
        }
    }
}
