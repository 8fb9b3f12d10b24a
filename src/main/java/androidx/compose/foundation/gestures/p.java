/*
 * Defers one of two no-argument calls on a DragGestureNode, both going to the
 * initializePointerInputNode helpers.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function0;

// gesture 相关 lambda 的 Function0 trampoline
public final class p implements Function0 {
    public final int a;
    public final DragGestureNode b;

    public p(DragGestureNode target, int kind) {
        this.b = target;
        this.a = kind;
    }

    @Override
    public Object invoke() {
        // Kind 0 calls e and every other kind calls b, each with the same node.
        switch (a) {
            case 0: return DragGestureNode$initializePointerInputNode$1.e(b);
            default: return DragGestureNode$initializePointerInputNode$1.b(b);
        }
    }
}
