/*
 * Restart callback for two composables that each take two texts and a long color value. Label 0
 * re-invokes RootQuestWordCore from the root-quest mini games. Any other label re-invokes
 * analysisBulletLine from the onboarding analysis cards. Both calls use the Composer from the
 * first argument.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.main.OnboardingAnalysisCardsKt;

public final class ReviewTextComposeAction
implements Function2 {
    public final long color;
    public final String text;
    public final String secondaryText;
    public final int changed;
    public final int label;

    public ReviewTextComposeAction(String text, String secondaryText, long color, int changed, int label) {
        this.label = label;
        this.text = text;
        this.secondaryText = secondaryText;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.label) {
            case 0: {
                Composer composer = (Composer)p1;
                ((Number)p2).intValue();
                // Bit 0 is set on the captured changed mask, which then goes through
                // updateChangedFlags; the int second argument is read and discarded.
                int flags = this.changed | 1;
                flags = RecomposeScopeImplKt.updateChangedFlags(flags);
                RootQuestMiniGameScreensKt.RootQuestWordCore(this.text, this.secondaryText, this.color, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)p1;
                ((Number)p2).intValue();
                int flags = this.changed | 1;
                flags = RecomposeScopeImplKt.updateChangedFlags(flags);
                OnboardingAnalysisCardsKt.analysisBulletLine(this.text, this.secondaryText, this.color, composer, flags);
            }
        }
        return Unit.INSTANCE;
    }
}
