/*
 * Wraps one of six helpers as a one-argument function over three captured objects. Invoke casts
 * them to the types the selected helper expects and passes them first, with the call argument
 * last. The branches cover anchored-drag placement, lifecycle observer disposal, tooltip focus and
 * semantics, and label sizing.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.c0_2;

/**
 * Several lambdas merged into a single class; invoke delegates to a different method
 * depending on the selector {@code a}.
 */
public final class p implements Function1 {
    public final int a;
    public final Object b;
    public final Object d;
    public final Object c;

    /**
     * The second argument lands in d and the third in c. Invoke always reads b, d and c in that
     * order, so each helper still gets them in constructor order.
     */
    public p(int selector, Object first, Object second, Object third) {
        a = selector;
        b = first;
        d = second;
        c = third;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selectors 0 to 4 each pick one case, and 5 or any other value reaches the label-position
        // helper.
        switch (this.a) {
            case 0:
                return DraggableAnchorsNode.a((MeasureScope) this.b, (DraggableAnchorsNode) this.d, (Placeable) this.c, (Placeable.PlacementScope) obj);
            case 1:
                return DraggableAnchorsNodeV2.a((MeasureScope) this.b, (DraggableAnchorsNodeV2) this.d, (Placeable) this.c, (Placeable.PlacementScope) obj);
            case 2:
                return AccessibilityServiceStateProvider_androidKt.f((LifecycleOwner) this.b, (Function1) this.d, (Function0) this.c, (DisposableEffectScope) obj);
            case 3:
                return BasicTooltipKt.h((c0_2) this.b, (MutableState) this.d, (TooltipState) this.c, (FocusState) obj);
            case 4:
                return BasicTooltipKt.j((String) this.b, (c0_2) this.d, (TooltipState) this.c, (SemanticsPropertyReceiver) obj);
            default:
                return TextFieldImplKt.c((TextFieldLabelPosition) this.b, (State) this.d, (MutableState) this.c, (Size) obj);
        }
    }
}
