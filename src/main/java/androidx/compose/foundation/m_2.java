/*
 * Captures the arguments of one of seven composable calls, numbered 0 to 6 by the kind code a, and
 * replays them with a Composer and an int flag. Kinds 3 to 6 are fixed by their own constructors.
 * Kinds 0, 1 and 2 come through the last constructor, whose caller chooses the kind, and kind 1
 * also has a dedicated constructor. The object slots g, c and d and the ints e and f change
 * meaning by kind, and invoke casts them accordingly. Kinds 0 to 4 forward the incoming int to
 * their target and return its result; kinds 5 and 6 build the flag from the stored f and return
 * Unit.
 */
package androidx.compose.foundation;

import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import braneno.app.ui.feature_profile.LearningSettingsScreenKt;
import braneno.app.ui.feature_study.sub_study.AffixDictionaryMeaningCard;
import braneno.app.ui.feature_study.sub_study.AffixMeaning;
import braneno.app.ui.feature_study.sub_study.AffixPalette;

/** Composable restart lambda; {@code a} selects which composable is called again. */
public final class m_2 implements Function2 {
    /**
     * Kind code; any value not matched by cases 0 to 5 reaches the affix meaning card branch.
     */
    public final int a;
    /**
     * Holds the int parameter named changed for kinds 0 to 3, but a plain value argument for kinds
     * 4, 5 and 6.
     */
    public final int e;
    public final Object g;
    public final Object c;
    public final boolean b;
    public final Object d;
    /**
     * Holds defaultFlags for kinds 0 to 3 and the changed int for kinds 4 to 6, which is the value
     * the last two branches turn into flags.
     */
    public final int f;

    public m_2(int value, AffixMeaning meaning, AffixPalette palette, boolean flag, Function0 callback, int changed) {
        a = 6;
        this.e = value;
        this.g = meaning;
        this.c = palette;
        this.b = flag;
        this.d = callback;
        this.f = changed;
    }

    /**
     * Kind 3 stores the first Function2 in d and the second in c, and case 3 reads them back from
     * those same crossed slots.
     */
    public m_2(SegmentedButtonDefaults defaults, boolean flag, Function2 function, Function2 otherFunction, int changed,
            int defaultFlags) {
        a = 3;
        this.g = defaults;
        this.b = flag;
        this.d = function;
        this.c = otherFunction;
        this.e = changed;
        this.f = defaultFlags;
    }

    public m_2(Modifier modifier, AnalogTimePickerState state, int value, boolean flag, FocusManager focusManager,
            int changed) {
        a = 4;
        this.c = modifier;
        this.g = state;
        this.e = value;
        this.b = flag;
        this.d = focusManager;
        this.f = changed;
    }

    public m_2(String text, int value, boolean flag, Function0 callback, Function0 otherCallback, int changed) {
        a = 5;
        this.g = text;
        this.e = value;
        this.b = flag;
        this.c = callback;
        this.d = otherCallback;
        this.f = changed;
    }

    /**
     * Kind 1 uses the same slot layout as the general constructor below, with g holding a
     * Function0.
     */
    public m_2(Function0 callback, boolean flag, Modifier modifier, Function2 content, int changed, int defaultFlags) {
        a = 1;
        this.g = callback;
        this.b = flag;
        this.c = modifier;
        this.d = content;
        this.e = changed;
        this.f = defaultFlags;
    }

    /**
     * General constructor: the caller picks the kind. For kind 0, g must hold a BasicTooltipState;
     * for kind 1, a Function0; for kind 2, a Function1. d must hold a Function2 for kinds 0 and 1
     * and a Function3 for kind 2, because invoke casts by kind.
     */
    public m_2(boolean flag, Object state, Modifier modifier, Function function, int changed, int defaultFlags,
            int kind) {
        a = kind;
        b = flag;
        g = state;
        c = modifier;
        d = function;
        e = changed;
        f = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (a) {
            case 0:
                {
                    BasicTooltipState state = (BasicTooltipState) this.g;
                    Modifier modifier = (Modifier) this.c;
                    Function2 content = (Function2) this.d;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return BasicTooltipKt.d(b, state, modifier, content, e, f, composer, intValue);
                }
            case 1:
                {
                    Function0 callback = (Function0) this.g;
                    Modifier modifier = (Modifier) this.c;
                    Function2 content = (Function2) this.d;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return DatePickerKt.K(callback, b, modifier, content, e, f, composer, intValue);
                }
            case 2:
                {
                    Function1 function = (Function1) this.g;
                    Modifier modifier = (Modifier) this.c;
                    Function3 content = (Function3) this.d;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return ExposedDropdownMenuKt.a(b, function, modifier, content, e, f, composer, intValue);
                }
            case 3:
                {
                    SegmentedButtonDefaults defaults = (SegmentedButtonDefaults) this.g;
                    Function2 function = (Function2) this.d;
                    Function2 otherFunction = (Function2) this.c;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return SegmentedButtonDefaults.a(defaults, b, function, otherFunction, e, f, composer, intValue);
                }
            case 4:
                {
                    Modifier modifier = (Modifier) this.c;
                    AnalogTimePickerState state = (AnalogTimePickerState) this.g;
                    FocusManager focusManager = (FocusManager) this.d;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // Here e is the plain int value and f the changed int, both passed before the
                    // Composer and followed by the incoming int.
                    return TimePickerKt.i(modifier, state, e, b, focusManager, f, composer, intValue);
                }
            case 5:
                {
                    String text = (String) this.g;
                    Function0 callback = (Function0) this.c;
                    Function0 otherCallback = (Function0) this.d;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // The incoming int is not forwarded. The flag comes from f with its low bit
                    // forced on, so f = 4 becomes 5 and f = 5 stays 5 before updateChangedFlags.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(f | 1);
                    LearningSettingsScreenKt.SettingItem(text, e, b, callback, otherCallback, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    AffixMeaning meaning = (AffixMeaning) this.g;
                    AffixPalette palette = (AffixPalette) this.c;
                    Function0 callback = (Function0) this.d;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(f | 1);
                    // Uses the same flag rule as case 5; the int value in e is passed first, ahead
                    // of the meaning, palette and flag.
                    AffixDictionaryMeaningCard.MeaningCard(e, meaning, palette, b, callback, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
