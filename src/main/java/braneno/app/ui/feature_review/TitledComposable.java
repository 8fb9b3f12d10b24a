/*
 * Holds a word, its meaning, a colour, a modifier and changed flags, and on invoke with a Composer
 * draws one of three composables chosen by the selector: 0 the titled root tag, 1 the onboarding
 * word chip, and any other value the onboarding word card. Each gets, in order, the flags with the
 * lowest bit set through updateChangedFlags, the colour, the Composer, the modifier, the word and
 * the meaning.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.main.OnboardingWordTokens;

public final class TitledComposable implements Function2 {
    public final int $classId;
    public final int $changedFlags;
    public final long $color;
    public final Modifier $modifier;
    public final String $word;
    public final String $meaning;

    public TitledComposable(String str, String str2, long j, Modifier modifier, int i, int i2) {
        this.$classId = i2;
        this.$word = str;
        this.$meaning = str2;
        this.$color = j;
        this.$modifier = modifier;
        this.$changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$classId;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                RootChallengeTestRouteKt.RootTitledTag(RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1), this.$color, composer, this.$modifier, this.$word, this.$meaning);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                OnboardingWordTokens.OnboardingWordChip(RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1), this.$color, composer2, this.$modifier, this.$word, this.$meaning);
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                OnboardingWordTokens.OnboardingWordCard(RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1), this.$color, composer3, this.$modifier, this.$word, this.$meaning);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor always sets the selector to 2, so an instance built with it draws the
     * onboarding word card. The modifier comes before the colour here, the reverse of the other
     * constructor.
     */
    public TitledComposable(String str, String str2, Modifier modifier, long j, int i) {
        this.$classId = 2;
        this.$word = str;
        this.$meaning = str2;
        this.$modifier = modifier;
        this.$color = j;
        this.$changedFlags = i;
    }
}
