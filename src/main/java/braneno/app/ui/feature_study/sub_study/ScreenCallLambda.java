/*
 * Calls one of several screen or component composables again, chosen by kind, with three stored
 * arguments and the stored change flags. The three Object fields are untyped, and each branch
 * casts them to the types its target expects. The caller that constructs an instance must
 * therefore pair each kind with arguments of matching types and order, or invoke throws
 * ClassCastException.
 */
package braneno.app.ui.feature_study.sub_study;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import braneno.fu.app.data.state.AppStateHolder;
import braneno.app.ui.feature_vocabulary.VocabularyScreenKt;
import braneno.app.ui.feature_vocabulary.list.RootWordFilter;
import braneno.app.ui.feature_vocabulary.list.RootWordItem;
import braneno.app.ui.feature_vocabulary.list.RootWordListHeaderComponentsKt;
import braneno.app.ui.feature_vocabulary.list.VocabularyListKt;
import braneno.app.ui.feature_word_detail.WordDetailCenterActionAnimation;
import braneno.app.ui.feature_word_detail.WordDetailContentKt;
import braneno.app.ui.feature_word_detail.WordDetailMoreRouteKt;
import braneno.app.ui.feature_word_detail.WordDetailMoreType;
import braneno.app.ui.feature_word_lookup.WordLookupScreenKt;
import braneno.app.ui.feature_word_lookup.WordLookupViewModel;
import braneno.app.ui.main.LoginScreenComponents;
import braneno.app.ui.main.LoginViewModel;
import braneno.app.ui.main.OnboardingScreenKt;
import braneno.app.ui.main.OnboardingViewModel;

public final class ScreenCallLambda implements Function2 {
    /**
     * Selects the target: 0 to 7 each name a branch, and any other value, including negatives,
     * falls through to OnboardingScreen.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Each branch sets bit 0 of these flags and passes the result through updateChangedFlags as
     * the callee's change flags.
     */
    public final int changedFlagsBase;

    /**
     * Argument order differs from field order: kind comes last, after the flags.
     */
    public ScreenCallLambda(Object first, Object second, Object third, int changedFlagsBase, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlagsBase = changedFlagsBase;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            // Kind 0 expects a List, then two Strings, for FormulaExampleCard.
            case 0:
                Composer composer7 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                WordDecryptionFormulaComponentsKt.FormulaExampleCard((List) first, (String) second, (String) third, composer7, RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1));
                return Unit.INSTANCE;

            // Branches that call getClass on the changed argument only force a null check and
            // cast; none of the branches reads its value.
            case 1:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                VocabularyScreenKt.VocabularyScreen((AppStateHolder) first, (Function0) second, (Function0) third, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1));
                return Unit.INSTANCE;

            // Kinds 2 and 3 each take a value, a Function1 callback and a Modifier, in that order.
            case 2:
                Composer composer0 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                RootWordListHeaderComponentsKt.RootWordFilterBar((RootWordFilter) first, (Function1) second, (Modifier) third, composer0, RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1));
                return Unit.INSTANCE;

            case 3:
                Composer composer1 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                VocabularyListKt.RootWordRow((RootWordItem) first, (Function1) second, (Modifier) third, composer1, RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1));
                return Unit.INSTANCE;

            // Kind 4 puts the Modifier second and the Function0 third, unlike kinds 2 and 3.
            case 4:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                WordDetailContentKt.WordDetailCenterActionOverlay((WordDetailCenterActionAnimation) first, (Modifier) second, (Function0) third, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1));
                return Unit.INSTANCE;

            // second must be a boxed Long here; a null passes through the cast and reaches
            // WordDetailMoreRoute unchanged.
            case 5:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                WordDetailMoreRouteKt.WordDetailMoreRoute((WordDetailMoreType) first, (Long) second, (Function0) third, composer3, RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1));
                return Unit.INSTANCE;

            // Kind 6 takes the callback first and the view model last, the reverse of kind 7 and
            // the default branch.
            case 6:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                WordLookupScreenKt.WordLookupScreen((Function0) first, (String) second, (WordLookupViewModel) third, composer4, RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1));
                return Unit.INSTANCE;

            case 7:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                LoginScreenComponents.LoginScreen((LoginViewModel) first, (Function0) second, (Function0) third, composer5, RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1));
                return Unit.INSTANCE;

            // Reached for kind 8 and any other value outside 0 to 7.
            default:
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                OnboardingScreenKt.OnboardingScreen((OnboardingViewModel) first, (Function0) second, (Function0) third, composer6, RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1));
                return Unit.INSTANCE;
        }
    }
}
