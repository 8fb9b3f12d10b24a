/*
 * Dispatches a two-argument callback by a. When a is 0, a pointer change and an Offset go, with a
 * LongRef and a VelocityTracker, to the drag-gesture node handler. Any other value sends two
 * Floats, with a FloatRef, the scrolling logic and the scope, to the scroll-semantics handler.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlin.jvm.internal.Ref

class q(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (a) {
            0 -> `DragGestureNode$initializePointerInputNode$1`.c(
                b as DragGestureNode?,
                c as Ref.LongRef?,
                d as VelocityTracker?,
                p1 as PointerInputChange?,
                p2 as Offset,
            )
            else -> `ScrollableKt$semanticsScrollBy$2`.c(
                b as Ref.FloatRef?,
                c as ScrollingLogic?,
                d as NestedScrollScope?,
                p1 as Float,
                p2 as Float,
            )
        }
    }
}
