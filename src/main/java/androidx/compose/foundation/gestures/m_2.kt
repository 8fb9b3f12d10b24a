/*
 * Forwards a pointer change and its Float delta, together with a shared FloatRef, to the
 * horizontal drag handler when a is 0 and to the vertical one otherwise.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

class m_2(
    @JvmField val a: Int,
    @JvmField val b: Ref.FloatRef?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (a) {
            0 -> `DragGestureDetectorKt$detectHorizontalDragGestures$5`.c(
                b,
                p1 as PointerInputChange?,
                p2 as Float,
            )
            else -> `DragGestureDetectorKt$detectVerticalDragGestures$5`.c(
                b,
                p1 as PointerInputChange?,
                p2 as Float,
            )
        }
    }
}
