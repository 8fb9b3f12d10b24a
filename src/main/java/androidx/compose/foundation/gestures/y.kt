/*
 * Casts the animation scope once and passes it, with the shared FloatRef and transform scope, to
 * the rotate handler when a is 0 and to the zoom handler otherwise.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import kotlin.jvm.internal.Ref

class y(
    @JvmField val b: Ref.FloatRef?,
    @JvmField val c: TransformScope?,
    @JvmField val a: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val value = p1 as AnimationScope<*, *>?
        return when (a) {
            0 -> `TransformableStateKt$animateRotateBy$2`.c(
                b,
                c,
                value
            )
            else -> `TransformableStateKt$animateZoomBy$3`.c(
                b,
                c,
                value
            )
        }
    }
}
