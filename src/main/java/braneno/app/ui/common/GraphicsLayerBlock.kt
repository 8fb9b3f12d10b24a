/*
 * Turns one observed State value into a per-frame transform, with the variant choosing its use:
 * uniform scale, opacity, opacity plus a scale that grows toward full size, or a horizontal pixel
 * offset. The value is read inside invoke, so each call uses the current value, and it must be a
 * Number.
 */
package braneno.app.ui.common

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

// Variant 1 is an offset block (receiver is a Density); all other variants are graphicsLayer blocks.
class GraphicsLayerBlock(
    val state: State<*>,
    val variant: Int
) : Function1<Any?, Any?> {
    override fun invoke(graphicsLayerScope: Any?): Any? {
        when (variant) {
            0, 2 -> {
                // The argument is cast without a check, so a receiver that is not a
                // GraphicsLayerScope throws ClassCastException.
                val gls = graphicsLayerScope as GraphicsLayerScope
                gls.scaleX = (state.value as Number).toFloat()
                gls.scaleY = (state.value as Number).toFloat()
                return Unit
            }
            1 -> {
                val density = graphicsLayerScope as Density
                // The value is taken as dp and converted with the receiver's density. For example,
                // 12 at density 2.0 gives 24 px, so the result is IntOffset(24, 0).
                return IntOffset(with(density) { (state.value as Number).toFloat().dp.toPx().roundToInt() }, 0)
            }
            3, 4, 5, 6, 7, 8, 13, 18, 19 -> {
                val gls = graphicsLayerScope as GraphicsLayerScope
                gls.alpha = (state.value as Number).toFloat()
                return Unit
            }
            9 -> {
                val gls = graphicsLayerScope as GraphicsLayerScope
                gls.alpha = (state.value as Number).toFloat()
                // Scale maps a value from 0 to 1 onto 0.92 to 1.0. For example, 0.5 gives 0.96, so
                // the layer grows to full size as it fades in.
                val s = 0.92f + (state.value as Number).toFloat() * 0.08f
                gls.scaleX = s; gls.scaleY = s
                return Unit
            }
            10, 11, 12, 14 -> {
                val gls = graphicsLayerScope as GraphicsLayerScope
                gls.alpha = (state.value as Number).toFloat()
                // This is a wider range than variant 9: 0 gives 0.88, 0.5 gives 0.94 and 1 gives
                // 1.0.
                val s = 0.88f + (state.value as Number).toFloat() * 0.12f
                gls.scaleX = s; gls.scaleY = s
                return Unit
            }
            15, 16, 17 -> {
                val gls = graphicsLayerScope as GraphicsLayerScope
                gls.alpha = (state.value as Number).toFloat()
                val s = 0.92f + (state.value as Number).toFloat() * 0.08f
                gls.scaleX = s; gls.scaleY = s
                return Unit
            }
            else -> {
                val gls = graphicsLayerScope as GraphicsLayerScope
                gls.alpha = (state.value as Number).toFloat()
                return Unit
            }
        }
    }
}
