/*
 * Passes a stored CombinedClickableNode and the Offset argument to one of three static handlers
 * chosen by the kind code a, and returns that handler's result. Kind 0 maps to handler b, kind 1
 * to c, and any other kind to a, so kind numbers do not follow the handler letters.
 */
package androidx.compose.foundation;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

/** Offset callback for a combined clickable node; {@code a} selects the handler. */
public final class z implements Function1 {
    public final int a;
    public final CombinedClickableNode b;

    public z(CombinedClickableNode node, int kind) {
        a = kind;
        b = node;
    }

    @Override
    public final Object invoke(Object offsetArg) {
        int kind = this.a;
        CombinedClickableNode node = this.b;
        Offset offset = (Offset) offsetArg;
        switch (kind) {
            case 0:
                return CombinedClickableNode$createPointerInputNodeIfNeeded$1.b(node, offset);
            case 1:
                return CombinedClickableNode$createPointerInputNodeIfNeeded$1.c(node, offset);
            default:
                return CombinedClickableNode$createPointerInputNodeIfNeeded$1.a(node, offset);
        }
    }
}
