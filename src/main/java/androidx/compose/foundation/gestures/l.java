/*
 * Passes a PointerInputChange, together with the captured Function2, to one of three
 * drag-detection helpers chosen by kind.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// gesture 相关 lambda 的 Function1 trampoline
public final class l implements Function1 {

    public final int a;
    /**
     * The same handler reaches whichever helper kind selects.
     */
    public final Function2 b;

    /** kind 0-2 — 单一 Function2 注入. */
    public l(final int kind, final Function2 handler) {
        super();
        this.a = kind;
        this.b = handler;
    }

    @Override
    public Object invoke(final Object p1) {
        // Kind 0 targets the after-long-press helper, 1 the horizontal one, and 2 or any other
        // value the vertical one. Every branch casts the argument to PointerInputChange.
        switch (a) {
            case 0:
                return DragGestureDetectorKt$detectDragGesturesAfterLongPress$5.c(b, (PointerInputChange) p1);
            case 1:
                return DragGestureDetectorKt$detectHorizontalDragGestures$5.d(b, (PointerInputChange) p1);
            default:
                return DragGestureDetectorKt$detectVerticalDragGestures$5.d(b, (PointerInputChange) p1);
        }
    }
}
