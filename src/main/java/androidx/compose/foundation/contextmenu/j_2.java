/*
 * Restarts one of seven composable calls with four captured objects and two saved ints, acting as
 * a Function2 invoked with a Composer and an integer. Some constructors fix classId and others
 * take it. invoke switches on classId, casts the four objects back to the callee's parameter types
 * and makes the call. Branches 0 to 5 pass changed, defaults and the incoming integer to a library
 * helper and return its result. The default branch sets bit 0 of changed, normalizes it with
 * updateChangedFlags and returns Unit. Field names do not follow argument positions: which field
 * lands in which parameter varies by branch.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import braneno.app.ui.common.AppStatusDialogs;

// Shared composable restart lambda with four captured values plus the changed and default flags.
public final class j_2 implements Function2 {
    /**
     * The values 0 to 5 have their own branches. Every other value runs the success dialog branch,
     * including the 6 set by the String constructor.
     */
    public final int classId;
    /**
     * Passed as the Modifier in branches 0 to 4, as the Typography in 5, and as the second dialog
     * string in the default branch.
     */
    public final Object third;
    public final Object first;
    public final Object fourth;
    public final Object second;
    /**
     * The saved changed mask. Branches 0 to 5 forward it untouched. The default branch sets bit 0
     * first, so 0 becomes 1 and 3 stays 3.
     */
    public final int changed;
    /**
     * Passed unchanged in every branch: right after changed in 0 to 5, and as the final argument
     * of the dialog call.
     */
    public final int defaults;

    /**
     * Fixes classId at 3, the selection container branch. That branch calls its helper with third,
     * first, fourth and second, in that order.
     */
    public j_2(Modifier third, Selection first, Function1 fourth, Function2 second, int changed, int defaults) {
        this.classId = 3;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes classId at 4, the icon branch. fourth holds the description string and third holds the
     * Modifier, which the helper receives last of the four.
     */
    public j_2(Painter first, ColorProducer second, String fourth, Modifier third, int changed, int defaults) {
        this.classId = 4;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Stores the four objects in positional order, with classId as the last parameter. Branches 0
     * and 5 read them back in that same order.
     */
    public j_2(Object first, Object second, Object third, kotlin.e fourth, int changed, int defaults, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Sets classId to 6, which has no case of its own and so reaches the default dialog branch.
     * That branch passes first, third, second and fourth, which is exactly this constructor's
     * parameter order.
     */
    public j_2(String first, String third, Function0 second, String fourth, int changed, int defaults) {
        this.classId = 6;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Serves branches 1 and 2, which differ only in whether fourth is cast to Function2 or to
     * LazyLayoutMeasurePolicy. Pairing the wrong classId with fourth's type throws
     * ClassCastException in invoke.
     */
    public j_2(Function0 second, Modifier third, LazyLayoutPrefetchState first, Object fourth, int changed, int defaults, int classId) {
        this.classId = classId;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // A mismatch between classId and the stored types throws ClassCastException in the
        // matching branch, not at construction.
        switch (this.classId) {
            case 0: {
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) this.first;
                Function0 function0 = (Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                Function1 function1 = (Function1) this.fourth;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return ContextMenuUiKt.b(popupPositionProvider, function0, modifier, function1, this.changed, this.defaults, composer, intValue);
            }
            case 1: {
                Function0 function0 = (Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                LazyLayoutPrefetchState lazyLayoutPrefetchState = (LazyLayoutPrefetchState) this.first;
                Function2 function2 = (Function2) this.fourth;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return LazyLayoutKt.c(function0, modifier, lazyLayoutPrefetchState, function2, this.changed, this.defaults, composer, intValue);
            }
            case 2: {
                Function0 function0 = (Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                LazyLayoutPrefetchState lazyLayoutPrefetchState = (LazyLayoutPrefetchState) this.first;
                LazyLayoutMeasurePolicy lazyLayoutMeasurePolicy = (LazyLayoutMeasurePolicy) this.fourth;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                // Same argument layout as branch 1, but the fourth value must be a measure policy
                // rather than a content lambda.
                return LazyLayoutKt.d(function0, modifier, lazyLayoutPrefetchState, lazyLayoutMeasurePolicy, this.changed, this.defaults, composer, intValue);
            }
            case 3: {
                Modifier modifier = (Modifier) this.third;
                Selection selection = (Selection) this.first;
                Function1 function1 = (Function1) this.fourth;
                Function2 function2 = (Function2) this.second;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return SelectionContainerKt.i(modifier, selection, function1, function2, this.changed, this.defaults, composer, intValue);
            }
            case 4: {
                Painter painter = (Painter) this.first;
                ColorProducer colorProducer = (ColorProducer) this.second;
                String str = (String) this.fourth;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return IconKt.h(painter, colorProducer, str, modifier, this.changed, this.defaults, composer, intValue);
            }
            case 5: {
                ColorScheme colorScheme = (ColorScheme) this.first;
                Shapes shapes = (Shapes) this.second;
                Typography typography = (Typography) this.third;
                Function2 function2 = (Function2) this.fourth;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return MaterialThemeKt.e(colorScheme, shapes, typography, function2, this.changed, this.defaults, composer, intValue);
            }
            default: {
                String str = (String) this.first;
                String str2 = (String) this.third;
                Function0 function0 = (Function0) this.second;
                String str3 = (String) this.fourth;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // Bit 0 is ORed into changed before updateChangedFlags. The incoming integer is
                // only null-checked by the getClass call above and is not forwarded.
                AppStatusDialogs.appSuccessStatusDialog(str, str2, function0, str3, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
