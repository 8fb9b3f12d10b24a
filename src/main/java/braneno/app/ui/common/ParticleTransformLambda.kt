/*
 * Implements a one-argument function whose mode picks what it does with the stored floats. In mode
 * 0 it casts its argument to a GraphicsLayerScope, writes translation, alpha and scale into it,
 * and returns Unit. Every other mode ignores the argument and returns a rounded IntOffset.
 */
package braneno.app.ui.common

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import org.slf4j.helpers.i_2

// Mode 0 applies a graphics layer transform; the other modes compute a pixel offset.
class ParticleTransformLambda(
    val mode: Int,
    val originX: Float,
    val offset: Float,
    val originY: Float,
    val alpha: Float,
    val scale: Float
) : Function1<Any, Any> {
    /**
     * In mode 0, an argument that is not a GraphicsLayerScope fails the cast with a
     * ClassCastException.
     */
    override operator fun invoke(p1: Any): Any = when (mode) {
        0 -> {
            p1 as GraphicsLayerScope
            p1.apply {
                translationX = originX - offset
                translationY = originY - offset
                this.alpha = i_2.n(this@ParticleTransformLambda.alpha, 0f, 1f)
                scaleX = scale
                scaleY = scale
            }
            Unit
        }
        1 -> {
            // roundToInt rounds to the nearest integer. For example, originX 10.6 with offset 3
            // gives x = 8.
            val x = (originX - offset).roundToInt()
            val y = (originY - alpha + scale).roundToInt()
            IntOffset(x, y)
        }
        else -> {
            val x = (originX - offset).roundToInt()
            val y = (originY - alpha + scale).roundToInt()
            IntOffset(x, y)
        }
    }
}
