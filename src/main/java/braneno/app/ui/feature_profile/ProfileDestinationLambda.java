/*
 * Composable lambda shared by seven small button and chip composables on the profile, review,
 * study, vocabulary, word lookup and word ring screens. All seven take text, a selected flag, a
 * click handler, the composer and changed flags. kind chooses which one is re-invoked, and each
 * branch sets bit 0 of the saved flags through updateChangedFlags before forwarding them.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.feature_review.RootQuestMapScreenKt;
import braneno.app.ui.feature_study.sub_study.RootTreeLevelFilterComponents;
import braneno.app.ui.feature_study.sub_study.RootTreeTones;
import braneno.app.ui.feature_vocabulary.VocabularyDialogs;
import braneno.app.ui.feature_word_lookup.WordLookupScreenKt;
import braneno.app.ui.feature_wordring.WordRingRootPickerComponentsKt;

public final class ProfileDestinationLambda implements Function2 {
    /**
     * Values 0 to 5 pick a named branch, and any other value, negative or above 5, re-invokes
     * selectChip.
     */
    public final int kind;

    public final String text;

    public final boolean selected;

    public final Function0<Unit> onClick;

    public final int changedFlags;

    /**
     * kind comes last, after changedFlags. Both are ints, so swapping them still compiles but
     * sends the call to a different composable.
     */
    public ProfileDestinationLambda(String text, boolean selected, Function0<Unit> onClick, int changedFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        int kind = this.kind;
        Composer composer = (Composer) rawComposer;
        // It is only unboxed in each branch; the forwarded flags come from changedFlags, not from
        // this value.
        Number number = (Number) rawChanged;
        switch (kind) {
            // For example, kind 0 re-invokes the profile step button and kind 3 the tone chip.
            case 0:
                number.intValue();
                LearningSettingsUiHelpers.smallStepButton(this.text, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 1:
                number.intValue();
                RootQuestMapScreenKt.RootQuestHeroButton(this.text, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 2:
                number.intValue();
                RootTreeLevelFilterComponents.RootTreeLevelChip(this.text, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 3:
                number.intValue();
                RootTreeTones.toneChip(this.text, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 4:
                number.intValue();
                VocabularyDialogs.CompactPlanStepButton(this.text, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 5:
                number.intValue();
                WordLookupScreenKt.LookupTabChip(this.text, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            // Covers kind 6 and every unexpected value, so a new kind added without its own case
            // falls into selectChip.
            default:
                number.intValue();
                WordRingRootPickerComponentsKt.selectChip(this.text, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
