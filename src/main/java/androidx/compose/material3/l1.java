/*
 * Three-argument callback that holds three captured objects and, according to its kind, casts them
 * to the types one target expects and calls that target with the three runtime arguments after
 * them. Kind 0 builds button group menu content, kind 1 measures a drag handle, kind 2 produces a
 * floating action button menu path, and any other kind calls TimePickerKt.s for a text field. The
 * general constructor puts its first, second and third values in c, d and b, while the drag handle
 * constructor stores its state in b and its mutable state in d, and each branch reads the fields
 * in the same layout.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Three-argument lambda that forwards to one of several functions, chosen by a.
public final class l1 implements Function3 {

    /**
     * Values 0, 1 and 2 pick their own branch; any other value falls to the TimePickerKt.s branch.
     */
    public final int a;

    public final Object c;
    public final Object d;
    public final Object b;

    /**
     * The third value goes into b, not into a field named after its position, and every branch
     * reads it from b.
     */
    public l1(int kind, Object first, Object second, Object third) {
        this.a = kind;
        this.c = first;
        this.d = second;
        this.b = third;
    }

    /**
     * Always sets kind 1, so calls from an instance built here always reach DragHandleKt.f.
     */
    public l1(DragHandleSizes dragHandleSizes, State state, MutableState mutableState) {
        this.a = 1;
        this.c = dragHandleSizes;
        this.b = state;
        this.d = mutableState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.a) {
            case 0:
                // With the general constructor, kind 0 expects the overflow state first, the menu
                // state second and a State third.
                return ButtonGroupKt.j(
                        (ButtonGroupOverflowState) this.c,
                        (ButtonGroupMenuState) this.d,
                        (State) this.b,
                        (ColumnScope) p1,
                        (Composer) p2,
                        (Integer) p3
                );

            case 1:
                // These fields line up with the drag handle constructor, which stores the State in
                // b and the MutableState in d.
                DragHandleSizes dragHandleSizes = (DragHandleSizes) this.c;
                State state = (State) this.b;
                MutableState mutableState = (MutableState) this.d;

                return DragHandleKt.f(
                        dragHandleSizes,
                        state,
                        mutableState,
                        (MeasureScope) p1,
                        (Measurable) p2,
                        (Constraints) p3
                );

            case 2:
                // For kind 2 the general constructor must receive a Density, then a Function1,
                // then a Function0, in that order.
                Density density = (Density) this.c;
                Function1 onMeasured = (Function1) this.d;
                Function0 isIntermediate = (Function0) this.b;

                return FloatingActionButtonMenuKt.k(
                        density,
                        onMeasured,
                        isIntermediate,
                        (Path) p1,
                        (Size) p2,
                        (LayoutDirection) p3
                );

            default:
                // For kind 3 the general constructor must receive the TextFieldValue, then the
                // MutableInteractionSource, then the TextFieldColors.
                TextFieldValue value = (TextFieldValue) this.c;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.d;
                TextFieldColors colors = (TextFieldColors) this.b;

                return TimePickerKt.s(
                        value,
                        interactionSource,
                        colors,
                        (Function2) p1,
                        (Composer) p2,
                        (Integer) p3
                );
        }
    }
}
