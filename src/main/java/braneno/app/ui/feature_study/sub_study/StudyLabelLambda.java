/*
 * Calls one of five small labelled composables again with one stored value, two colors and change
 * flags, chosen by kind: 0 header chip, 1 formula chip, 2 number badge, 3 info box, and any other
 * value a phonetic rule card. The value field is untyped; kinds 0 to 3 cast it to String and the
 * default branch casts it to PhoneticRule.
 */
package braneno.app.ui.feature_study.sub_study;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StudyLabelLambda implements Function2 {
    public final int kind;
    /**
     * Must match kind: a value that is not a String for kinds 0 to 3, or not a PhoneticRule for
     * other kinds, makes invoke throw ClassCastException.
     */
    public final Object text;
    public final long colorA;
    public final long colorB;
    public final int changedFlagsBase;

    /**
     * Arguments run flags, kind, colors, value, which is not the field order.
     */
    public StudyLabelLambda(int changedFlagsBase, int kind, long colorA, long colorB, Object text) {
        this.kind = kind;
        this.text = text;
        this.colorA = colorA;
        this.colorB = colorB;
        this.changedFlagsBase = changedFlagsBase;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                String chipText = (String) text;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Every branch sets bit 0 of the stored flags before updateChangedFlags, and the
                // changed argument is only cast to Integer.
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                AffixDictionaryHeaderChip.HeaderChip(chipText, colorA, colorB, composer3, updateChangedFlags3);
                return Unit.INSTANCE;

            case 1:
                String formula = (String) text;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                WordDecryptionFormulaComponentsKt.FormulaChip(formula, colorA, colorB, composer, updateChangedFlags);
                return Unit.INSTANCE;

            case 2:
                String number = (String) text;
                Composer composer0 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags0 = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                // Kind 2 receives the badge number already as a String.
                WordDecryptionSectionCardKt.numberBadge(number, colorA, colorB, composer0, updateChangedFlags0);
                return Unit.INSTANCE;

            case 3:
                String title = (String) text;
                Composer composer1 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                WordDecryptionTextComponents.InfoBox(title, colorA, colorB, composer1, updateChangedFlags1);
                return Unit.INSTANCE;

            // Reached by kind 4 and any other value outside 0 to 3.
            default:
                PhoneticRule rule = (PhoneticRule) text;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                WordDecryptionScreenKt.phoneticRuleCard(rule, colorA, colorB, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
