/*
 * Carries the six arguments of one alphabet sidebar call so Compose can replay that exact call
 * later with a new Composer. The constructor only stores them, and invoke forwards items, title,
 * onSelect and modifier untouched, together with flags rebuilt from the stored ones.
 */
package braneno.app.ui.feature_study.sub_study;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.feature_vocabulary.list.RootWordGroupChromeKt;
import braneno.app.ui.feature_wordring.WordRingRootPickerComponentsKt;

// Restarts one of the alphabet sidebars on recomposition; variant picks which screen's sidebar.
public final class StudyBlockContent implements Function2 {

    public final int variant;
    public final Set items;
    public final String title;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final int flags;

    /**
     * Argument order matters: the fifth argument becomes flags and the sixth becomes variant, the
     * reverse of the field order.
     */
    public StudyBlockContent(Set set, String str, Function1 function1, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.items = set;
        this.title = str;
        this.onSelect = function1;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;

        // Variant 0 calls RootTreeGraphPickerComponentsKt from this package and 1 calls
        // RootWordGroupChromeKt. Every other value, negatives included, calls
        // WordRingRootPickerComponentsKt.
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                // Each branch builds the flags the same way: it sets bit 0 on the stored flags and
                // passes them through updateChangedFlags, so the replayed call derives its flags
                // from the original call's flags.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RootTreeGraphPickerComponentsKt.alphabetSidebar(this.items, this.title, this.onSelect, this.modifier, composer, i);
                break;
            case 1:
                ((Integer) obj2).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RootWordGroupChromeKt.RootWordAlphabetSidebar(this.items, this.title, this.onSelect, this.modifier, composer, i2);
                break;
            default:
                ((Integer) obj2).intValue();
                int i3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                WordRingRootPickerComponentsKt.alphabetSidebar(this.items, this.title, this.onSelect, this.modifier, composer, i3);
                break;
        }
        return Unit.INSTANCE;
    }
}
