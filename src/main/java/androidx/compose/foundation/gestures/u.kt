/*
 * Forwards two Float or two Offset arguments, with a holder in b and a scope in c, to one of four
 * handlers chosen by a; any a above 2 reaches the anchored-drag branch.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * b is typed Serializable, which both Ref.FloatRef and Ref.LongRef satisfy, so one field can hold
 * either holder.
 */
class u(
    @JvmField val a: Int,
    @JvmField val b: Serializable?,
    @JvmField val c: Any?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (a) {
            0 -> `ScrollExtensionsKt$animateScrollBy$2`.c(
                b as Ref.FloatRef?,
                c as ScrollScope?,
                p1 as Float,
                p2 as Float,
            )
            1 -> `ScrollExtensionsKt$animateScrollBy$4`.c(
                b as Ref.LongRef?,
                c as Scroll2DScope?,
                p1 as Offset,
                p2 as Offset,
            )
            2 -> `Scrollable2DKt$semanticsScrollBy$2`.c(
                b as Ref.LongRef?,
                c as NestedScrollScope?,
                p1 as Offset,
                p2 as Offset
            )
            else -> AnchoredDraggableKt.f(
                c as AnchoredDragScope?,
                b as Ref.FloatRef?,
                p1 as Float,
                p2 as Float
            )
        }
    }

    /**
     * Takes the scope first but stores it in c and the accumulator in b, with selector 3, matching
     * the order in which the anchored-drag branch casts them.
     */
    constructor(
        scope: AnchoredDragScope?,
        accumulated: Ref.FloatRef?
    ) : this(
        3,
        accumulated,
        scope
    )
}
