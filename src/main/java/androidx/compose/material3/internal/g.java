/*
 * Wraps one of six helpers as a one-argument function over a single captured object. Invoke casts
 * that object to the type its selected helper expects and passes it first, with the call argument
 * second. The helpers cover progress-node offset animations, dialog and tooltip disposable-effect
 * scopes, child semantics traversal and placement.
 */
package androidx.compose.material3.internal;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

/**
 * Several lambdas merged into a single class; invoke delegates to a different method
 * depending on the selector {@code a}.
 */
public final class g implements Function1 {
    public final int a;
    public final Object b;

    public g(Object captured, int selector) {
        a = selector;
        b = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selectors 0 to 4 map one to one onto the cases, and 5 or any other value reaches the
        // placement helper. A captured object of the wrong type for its selector fails with
        // ClassCastException at the cast.
        switch (this.a) {
            case 0:
                return BaseCircularWavyProgressNode$startOffsetAnimation$1.c((BaseCircularWavyProgressNode) this.b, (Animatable) obj);
            case 1:
                return BaseLinearWavyProgressNode$updateOffsetAnimation$1.c((BaseLinearWavyProgressNode) this.b, (Animatable) obj);
            case 2:
                return BasicEdgeToEdgeDialog_androidKt.f((DialogWrapper) this.b, (DisposableEffectScope) obj);
            case 3:
                return BasicTooltipKt.d((TooltipState) this.b, (DisposableEffectScope) obj);
            case 4:
                return ChildSemanticsNode.a((SemanticsPropertyReceiver) this.b, (TraversableNode) obj);
            default:
                return TextFieldImplKt.p((Placeable) this.b, (Placeable.PlacementScope) obj);
        }
    }
}
