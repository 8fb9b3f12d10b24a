/*
 * A two-argument Compose restart lambda that calls RootQuestDefenseStage again with the captured
 * session, action and close callbacks when its scope recomposes. The composer and an Integer
 * arrive as arguments, and both variant values lead to the same call.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RestartableContent implements Function2 {
    public final int variant;
    public final DefenseSession session;
    public final Function1 onAction;
    public final Function0 onClose;
    public final int changed;

    /**
     * Mind the argument order: the changed flags come before the variant.
     */
    public RestartableContent(DefenseSession defenseSession, Function1 function1, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.session = defenseSession;
        this.onAction = function1;
        this.onClose = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int changedFlags = this.changed;
        switch (variant) {
            case 0:
                // ORs 1 into the flags captured at the original call, following the Compose
                // restart convention, before updateChangedFlags adjusts them for this call.
                int i = changedFlags | 1;
                RootQuestMiniGameScreensKt.RootQuestDefenseStage(this.session, this.onAction, this.onClose, composer, RecomposeScopeImplKt.updateChangedFlags(i));
                return Unit.INSTANCE;
            default:
                int i2 = changedFlags | 1;
                RootQuestMiniGameScreensKt.RootQuestDefenseStage(this.session, this.onAction, this.onClose, composer, RecomposeScopeImplKt.updateChangedFlags(i2));
                return Unit.INSTANCE;
        }
    }
}
