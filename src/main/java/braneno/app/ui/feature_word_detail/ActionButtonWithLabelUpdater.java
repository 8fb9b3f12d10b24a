/*
 * Restarts one of three word detail composables with the arguments captured at its first call.
 * Each constructor stores its arguments and a fixed kind. invoke receives a Composer and an
 * Integer, switches on that kind, and calls ActionButtonWithLabel, ExampleSentenceList or
 * IconLabel. The fields are shared slots whose names fit only kind 0. For example, kind 1 keeps
 * its List in $painter, its second FontFamily in $text and its Modifier in $onClick. invoke casts
 * each slot back to the type its constructor stored there.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonWithLabelUpdater implements Function2 {
    /**
     * Selects the branch in invoke, set by the constructor that was used. Kind 0 is the action
     * button, 1 the sentence list and 2 the icon label, and any other value would also reach the
     * IconLabel branch.
     */
    public final int $kind;
    public final Object $painter;
    public final FontFamily $fontFamily;
    public final Object $text;
    public final long $textColor;
    public final long $radialColor;
    public final long $labelColor;
    public final Object $onClick;
    /**
     * Changed flags from the original call. invoke sets their lowest bit and runs them through
     * updateChangedFlags before every call.
     */
    public final int $changed;

    /**
     * Kind 1 is for ExampleSentenceList. It stores the list, two fonts, three long color values
     * and a Modifier in the slots the kind 1 branch reads them from.
     */
    public ActionButtonWithLabelUpdater(List list, FontFamily fontFamily, FontFamily fontFamily2, long j, long j2, long j3, Modifier modifier, int changed) {
        this.$kind = 1;
        this.$painter = list;
        this.$fontFamily = fontFamily;
        this.$text = fontFamily2;
        this.$textColor = j;
        this.$radialColor = j2;
        this.$labelColor = j3;
        this.$onClick = modifier;
        this.$changed = changed;
    }

    /**
     * Kind 0 is for ActionButtonWithLabel. The click callback goes in the $onClick slot and is
     * cast back to Function0 before the call.
     */
    public ActionButtonWithLabelUpdater(org.jetbrains.compose.resources.e eVar, String str, long j, long j2, FontFamily fontFamily, long j3, Function0 function0, int changed) {
        this.$kind = 0;
        this.$painter = eVar;
        this.$text = str;
        this.$textColor = j;
        this.$radialColor = j2;
        this.$fontFamily = fontFamily;
        this.$labelColor = j3;
        this.$onClick = function0;
        this.$changed = changed;
    }

    /**
     * Kind 2 is for IconLabel. It takes the same painter and string as kind 0, but a Modifier is
     * stored where kind 0 keeps its callback.
     */
    public ActionButtonWithLabelUpdater(org.jetbrains.compose.resources.e eVar, String str, FontFamily fontFamily, long j, long j2, long j3, Modifier modifier, int changed) {
        this.$kind = 2;
        this.$painter = eVar;
        this.$text = str;
        this.$fontFamily = fontFamily;
        this.$textColor = j;
        this.$radialColor = j2;
        this.$labelColor = j3;
        this.$onClick = modifier;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                {
                    org.jetbrains.compose.resources.e eVar = (org.jetbrains.compose.resources.e) this.$painter;
                    String str = (String) this.$text;
                    Function0 function0 = (Function0) this.$onClick;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The lowest bit is forced on before updateChangedFlags, so the rerun
                    // composable gets the captured flags with that bit set.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    WordDetailContentKt.ActionButtonWithLabel(eVar, str, this.$textColor, this.$radialColor, this.$fontFamily, this.$labelColor, function0, composer, updateChangedFlags);
                    break;
                }
            case 1:
                {
                    List list = (List) this.$painter;
                    FontFamily fontFamily2 = (FontFamily) this.$text;
                    Modifier modifier = (Modifier) this.$onClick;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    // The three long values are handed on in the same order the kind 1 constructor
                    // received them.
                    WordDetailContentKt.ExampleSentenceList(list, this.$fontFamily, fontFamily2, this.$textColor, this.$radialColor, this.$labelColor, modifier, composer, updateChangedFlags);
                    break;
                }
            default:
                {
                    org.jetbrains.compose.resources.e eVar = (org.jetbrains.compose.resources.e) this.$painter;
                    String str = (String) this.$text;
                    Modifier modifier = (Modifier) this.$onClick;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    WordDetailContentKt.IconLabel(eVar, str, this.$fontFamily, this.$textColor, this.$radialColor, this.$labelColor, modifier, composer, updateChangedFlags);
                    break;
                }
        }
        // Every branch falls through to the same Unit result, because the Function2 contract needs
        // a return value.
        return Unit.INSTANCE;
    }
}
