/*
 * Restart callback that re-invokes RootQuestDefenseLane with the two captured texts and the
 * progress value. It uses the Composer passed as the first argument and a mask derived from the
 * stored changed value; the int second argument is read and ignored.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReviewScoreComposeAction
implements Function2 {
    public final String text;
    public final String secondaryText;
    public final float progress;
    public final int changed;

    public ReviewScoreComposeAction(String text, String secondaryText, float progress, int changed) {
        this.text = text;
        this.secondaryText = secondaryText;
        this.progress = progress;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Number)p2).intValue();
        // Bit 0 is set on the captured mask before updateChangedFlags, as in the other restart
        // callbacks of this package.
        int flags = this.changed | 1;
        flags = RecomposeScopeImplKt.updateChangedFlags(flags);
        RootQuestMiniGameScreensKt.RootQuestDefenseLane(this.text, this.secondaryText, this.progress, composer, flags);
        return Unit.INSTANCE;
    }
}
