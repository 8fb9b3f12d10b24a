/*
 * Binds an AnchoredDraggableNode and an AnchoredDragScope so that a one-argument callback can
 * reach one of two drag helpers with both.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

// gesture 相关 lambda 的 Function1 trampoline
public final class c implements Function1 {
    public final int a;
    public final AnchoredDraggableNode b;
    public final AnchoredDragScope c;

    public c(AnchoredDraggableNode target, AnchoredDragScope scope, int kind) {
        this.b = target;
        this.c = scope;
        this.a = kind;
    }

    @Override
    public Object invoke(Object arg) {
        // Kind 0 expects an Offset argument and every other kind a DragEvent.DragDelta, so the
        // argument type must follow the kind or the cast throws.
        switch (a) {
            case 0: return AnchoredDraggableNode$drag$2.c(b, c, (Offset) arg);
            default: return AnchoredDraggableNode$drag$2.d(b, c, (DragEvent.DragDelta) arg);
        }
    }
}
