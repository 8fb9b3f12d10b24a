/*
 * Captures a variant and the changed flags of a composable that takes only a Composer and flags,
 * so Compose can rerun that exact call when its scope restarts. invoke casts the first argument to
 * Composer and forwards it with flags derived from the stored ones.
 */
package braneno.app.ui.feature_study.sub_study;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.feature_word_lookup.WordLookupScreenKt;
import braneno.app.ui.main.OnboardingBookSelectionKt;

// Restarts a parameterless composable on recomposition; variant picks which one.
public final class StudyScreenCall implements Function2 {

    public final int variant;
    public final int changed;

    /**
     * The first argument is the changed flags and the second is the variant, the reverse of the
     * field order.
     */
    public StudyScreenCall(int i, int i2) {
        this.variant = i2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 to 2 call the etymology, silent-letter and vowel-change sections of
        // WordDecryptionScreenKt. Variants 3 to 5 call the empty-state, loading and empty-hint
        // cards of WordLookupScreenKt. Any other value shows the onboarding loading overlay.
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                // Every branch sets bit 0 on the stored flags before calling updateChangedFlags. A
                // first argument that is not a Composer fails with ClassCastException.
                WordDecryptionScreenKt.sectionEtymology((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                WordDecryptionScreenKt.sectionSilentLetters((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                WordDecryptionScreenKt.sectionVowelChange((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                WordLookupScreenKt.EmptyStateCard((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).intValue();
                WordLookupScreenKt.LoadingCard((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj2).intValue();
                WordLookupScreenKt.EmptyHintCard((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                OnboardingBookSelectionKt.OnboardingPageLoadingOverlay((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
