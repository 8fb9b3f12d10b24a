/*
 * Captures one object and dispatches a three-argument call to one of two helpers by kind.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// gesture 相关 lambda 的 Function3 trampoline
public final class j_2 implements Function3 {
    public final int a;
    /**
     * A Function1 for kind 0 and a State for any other kind.
     */
    public final Object b;

    public j_2(Object target, int kind) {
        this.b = target;
        this.a = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (a) {
            case 0:
                // Expects two PointerInputChange values and then an Offset, in that order.
                return DragGestureDetectorKt.o((Function1) b, (PointerInputChange) p1, (PointerInputChange) p2, (Offset) p3);
            default:
                // The argument order here is Float, Offset, Float.
                return TransformableStateKt.a((State) b, (Float) p1, (Offset) p2, (Float) p3);
        }
    }
}
