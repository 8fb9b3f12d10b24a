/*
 * Forwards one argument, with five captured values, to one of two targets. When a is 0 it goes as
 * a Float to the mouse-wheel scroll handler; for any other a it goes to
 * AnchoredDraggableState.Companion.h.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import kotlin.jvm.internal.Ref

class t(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val a: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> {
                `MouseWheelScrollingLogic$dispatchMouseWheelScroll$3`.c(
                    b as MouseWheelScrollingLogic?,
                    c as Ref.ObjectRef<*>?,
                    d as Ref.FloatRef?,
                    e as ScrollingLogic?,
                    f as Ref.BooleanRef?,
                    p1 as Float
                )
            }
            else -> {
                // p1 is passed without a cast, so any value, including null, reaches h unchanged.
                AnchoredDraggableState.Companion.h(
                    b as Function1<*, *>?,
                    c as Function0<*>?,
                    d as AnimationSpec<*>?,
                    e as DecayAnimationSpec<*>?,
                    f as Function1<*, *>?,
                    p1
                )
            }
        }
    }
}
