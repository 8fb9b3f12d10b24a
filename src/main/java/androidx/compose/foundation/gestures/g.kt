/*
 * Routes one-argument animation and scroll callbacks to one of three targets chosen by a, passing
 * along up to four captured values held in b to e. Any value of a other than 0 or 1 runs the
 * mouse-wheel branch.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.h1

class g(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val a: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> `ContentInViewNode$launchAnimation$2$1`.d(
                b as ContentInViewNode?,
                c as UpdatableAnimationState?,
                d as h1?,
                e as NestedScrollScope?,
                p1 as Float
            )
            1 -> `DefaultFlingBehavior$performFling$2`.c(
                b as Ref.FloatRef?,
                c as ScrollScope?,
                d as Ref.FloatRef?,
                e as DefaultFlingBehavior?,
                p1 as AnimationScope<*, *>?
            )
            else -> MouseWheelScrollingLogic.a(
                b as Ref.FloatRef?,
                c as MouseWheelScrollingLogic?,
                e as NestedScrollScope?,
                d as Function1<*, *>?,
                p1 as AnimationScope<*, *>?
            )
        }
    }

    /**
     * Stores the third argument, a NestedScrollScope, in e and the fourth, a Function1, in d, with
     * selector 2; this is the order in which the mouse-wheel branch casts them back, and swapping
     * them would make those casts fail.
     */
    constructor(
        prevValueHelper: Ref.FloatRef?,
        this_: MouseWheelScrollingLogic?,
        remainingDelta: NestedScrollScope?,
        availableDelta: Function1<*, *>?
    ) : this(
        prevValueHelper,
        this_,
        availableDelta,
        remainingDelta,
        2
    )
}
