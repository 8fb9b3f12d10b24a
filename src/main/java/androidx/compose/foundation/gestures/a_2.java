/*
 * Defers one of three no-argument calls on a stored object, chosen by kind when invoke runs.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

// gesture 相关 lambda 的 Function0 trampoline
public final class a_2 implements Function0 {
    public final int a;
    /**
     * Cast to Density, a channel or Scrollable2DNode depending on kind, so it must match the kind
     * it is paired with.
     */
    public final Object b;

    public a_2(Object target, int kind) {
        this.b = target;
        this.a = kind;
    }

    @Override
    public Object invoke() {
        switch (a) {
            case 0: return AnchoredDraggableKt.d((Density) b);
            case 1: return MouseWheelScrollingLogic.b((kotlinx.coroutines.channels.f) b);
            // Covers kind 2 and any unlisted value.
            default: return Scrollable2DNode.b((Scrollable2DNode) b);
        }
    }
}
