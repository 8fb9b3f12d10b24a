/*
 * Applies an animated number to a graphics layer: mode 0 scales both axes by it, and any other
 * mode shifts the layer vertically by it.
 */
package braneno.app

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope

class AnimatedLayerBlock(
    val animatable: Animatable<*, *>,
    val mode: Int,
) : (GraphicsLayerScope) -> Unit {
    /**
     * The value is read again on each call, and a non-numeric value throws ClassCastException.
     */
    override fun invoke(scope: GraphicsLayerScope) {
        when (mode) {
            0 -> {
                scope.scaleX = (animatable.value as Number).toFloat()
                scope.scaleY = (animatable.value as Number).toFloat()
            }

            1 -> scope.translationY = (animatable.value as Number).toFloat()
            else -> scope.translationY = (animatable.value as Number).toFloat()
        }
    }
}
