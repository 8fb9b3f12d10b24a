/*
 * Pairs a captured object with a kind so that one single-argument callback can reach eight
 * different helpers. Both the captured object and the argument are cast according to kind. The
 * object passed to the constructor must therefore match the kind it is built with.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// gesture 相关 lambda 的 Function1 trampoline
public final class w implements Function1 {
    public final int a;
    /**
     * Its runtime type depends on kind: NestedScrollScope, ScrollingLogic2D, TransformableNode,
     * Function1, Function0, DragGestureNode, ScrollableNode or ScrollingLogic.
     */
    public final Object b;

    public w(Object target, int kind) {
        this.b = target;
        this.a = kind;
    }

    @Override
    public Object invoke(Object arg) {
        // Kinds 1 and 2 and the default take an Offset argument. Kind 0 takes a
        // DragEvent.DragDelta, 4 a PointerInputChange, 5 a PointerType and 6 LayoutCoordinates.
        switch (a) {
            case 0:
                return Scrollable2DNode$drag$2$1.c((NestedScrollScope) b, (DragEvent.DragDelta) arg);
            case 1:
                return ScrollingLogic2D.a((ScrollingLogic2D) b, (Offset) arg);
            case 2:
                return TransformableNode.a((TransformableNode) b, (Offset) arg);
            case 3:
                return ((AnchoredDraggableState.Companion) null).g(arg, (Function1) b);
            case 4:
                // The captured Function0 is passed first, followed by the PointerInputChange
                // argument.
                return DragGestureDetectorKt.i((Function0) b, (PointerInputChange) arg);
            case 5:
                return DragGestureNode.a((DragGestureNode) b, (PointerType) arg);
            case 6:
                return ScrollableNode.c((ScrollableNode) b, (LayoutCoordinates) arg);
            default:
                // Kind 7 and any unlisted value reach ScrollingLogic.a.
                return ScrollingLogic.a((ScrollingLogic) b, (Offset) arg);
        }
    }
}
