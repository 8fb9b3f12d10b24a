/*
 * Restart callback shared by four composables, where the label picks which one is re-invoked with
 * the stored flags, action and content. Labels 0, 1 and 2 draw a root-quest leaf, match tile or
 * letter key from a String. The default label draws the smart review card from a Function1. The
 * content field is typed Object so it can hold either, and the constructor used decides which one
 * it holds.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReviewComposeAction
implements Function2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int changed;
    /**
     * Holds a String for labels 0 to 2 or a Function1 for the default branch; the invoke switch
     * casts it to the matching type.
     */
    public final Object content;
    public final Function0 action;
    public final int label;

    /**
     * Only meant for labels 0, 1 and 2. Any other label reaches the default branch, which casts
     * the String content to Function1 and throws ClassCastException.
     */
    public ReviewComposeAction(String text, boolean firstFlag, boolean secondFlag, Function0 action, int changed, int label) {
        this.label = label;
        this.content = text;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.action = action;
        this.changed = changed;
    }

    /**
     * Fixes the label at 3, so invoke always takes the default branch and gets back the Function1
     * it casts content to.
     */
    public ReviewComposeAction(boolean firstFlag, boolean secondFlag, Function0 action, Function1 callback, int changed) {
        this.label = 3;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.action = action;
        this.content = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.label) {
            case 0: {
                Composer composer = (Composer)p1;
                ((Number)p2).intValue();
                // Every branch follows the same pattern: bit 0 is set on the captured mask, the
                // mask goes through updateChangedFlags, and the Composer from the first argument
                // is passed on.
                int flags = this.changed | 1;
                flags = RecomposeScopeImplKt.updateChangedFlags(flags);
                RootQuestMiniGameScreensKt.RootQuestTreeLeaf((String)this.content, this.firstFlag, this.secondFlag, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)p1;
                ((Number)p2).intValue();
                int flags = this.changed | 1;
                flags = RecomposeScopeImplKt.updateChangedFlags(flags);
                RootQuestMiniGameScreensKt.RootQuestMatchTile((String)this.content, this.firstFlag, this.secondFlag, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)p1;
                ((Number)p2).intValue();
                int flags = this.changed | 1;
                flags = RecomposeScopeImplKt.updateChangedFlags(flags);
                RootQuestMiniGameScreensKt.RootQuestLetterKey((String)this.content, this.firstFlag, this.secondFlag, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)p1;
                ((Number)p2).intValue();
                int flags = this.changed | 1;
                flags = RecomposeScopeImplKt.updateChangedFlags(flags);
                ReviewScreensKt.SmartReviewCard(this.firstFlag, this.secondFlag, this.action, (Function1)this.content, composer, flags);
            }
        }
        return Unit.INSTANCE;
    }
}
