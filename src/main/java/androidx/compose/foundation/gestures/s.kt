/*
 * Maps a single callback argument to one of seven targets picked by a, passing the captured values
 * b and c first. The casts on b and c must match the chosen branch, and any a above 5 reaches the
 * animation-state branch with p1 unboxed to a Long.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import kotlin.jvm.internal.Ref

class s(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> `Draggable2DNode$drag$2`.c(
                b as Drag2DScope?,
                c as Draggable2DNode?,
                p1 as DragEvent.DragDelta?
            )
            1 -> `DraggableNode$drag$2`.c(
                b as DragScope?,
                c as DraggableNode?,
                p1 as DragEvent.DragDelta?
            )
            2 -> `ScrollableNode$drag$2$1`.c(
                b as NestedScrollScope?,
                c as ScrollingLogic?,
                p1 as DragEvent.DragDelta?
            )
            // Branches 3 and 4 both take an AnimationScope, but branch 3 shares an ObjectRef while
            // branch 4 shares a LongRef.
            3 -> `TransformableStateKt$animateBy$3`.c(
                b as Ref.ObjectRef<*>?,
                c as TransformScope?,
                p1 as AnimationScope<*, *>?
            )
            4 -> `TransformableStateKt$animatePanBy$2`.c(
                b as Ref.LongRef?,
                c as TransformScope?,
                p1 as AnimationScope<*, *>?
            )
            // Receives a possibly null Throwable, together with the queue and the request it
            // concerns.
            5 -> BringIntoViewRequestPriorityQueue.a(
                b as BringIntoViewRequestPriorityQueue?,
                c as ContentInViewNode.Request?,
                p1 as Throwable?
            )
            else -> UpdatableAnimationState.a(
                b as UpdatableAnimationState?,
                c as Function1<*, *>?,
                p1 as Long
            )
        }
    }
}
