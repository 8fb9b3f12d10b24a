/*
 * Captures a Modifier, a string, a Function1 and an int for one of five composables chosen by the
 * kind code a, and replays them with a Composer and an int flag. Kind 0 forwards the incoming int
 * to CanvasKt.a and returns its result. Kinds 1 to 4 pass the same three arguments to a search
 * field composable, with the flag computed from the stored e, and return Unit.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.feature_study.sub_study.AffixDictionarySearchBarKt;
import braneno.app.ui.feature_study.sub_study.RootDictionaryScreenKt;
import braneno.app.ui.feature_vocabulary.list.RootWordListHeaderComponentsKt;
import braneno.app.ui.feature_wordring.WordRingRootPickerComponentsKt;

/** Composable restart lambda; {@code a} selects which composable is called again. */
public final class t implements Function2 {
    public final int a;
    public final String b;
    public final Function1 c;
    public final Modifier d;
    public final int e;

    /**
     * The caller picks the kind here. The changed int comes first and the kind second, and both
     * are int, so swapping them still compiles but stores the wrong kind and flags.
     */
    public t(int changed, int kind, Modifier modifier, String text, Function1 function) {
        a = kind;
        b = text;
        c = function;
        d = modifier;
        e = changed;
    }

    /**
     * Fixes the kind at 0, with the arguments in the same order the CanvasKt.a call uses.
     */
    public t(Modifier modifier, String text, Function1 function, int changed) {
        a = 0;
        this.d = modifier;
        this.b = text;
        this.c = function;
        this.e = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (a) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return CanvasKt.a(d, b, this.c, e, composer, intValue);
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The incoming int is not used. e with its low bit set, for example 2 becoming
                    // 3, goes through updateChangedFlags and is the only flag the search bar
                    // receives.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(e | 1);
                    AffixDictionarySearchBarKt.AffixDictionarySearchBar(d, b, this.c, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(e | 1);
                    RootDictionaryScreenKt.SearchField(d, b, this.c, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(e | 1);
                    RootWordListHeaderComponentsKt.HeaderSearchField(d, b, this.c, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(e | 1);
                    // Kind 4 and any other value not matched above land here.
                    WordRingRootPickerComponentsKt.RootSearchField(d, b, this.c, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
