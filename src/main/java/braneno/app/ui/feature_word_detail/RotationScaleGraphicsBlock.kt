/*
 * Copies a scale animation and a rotation animation into a Compose graphics layer on each layer
 * pass. Both kinds set the same properties: one scale value on both axes and rotationZ in degrees.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * 将缩放与旋转动画值应用到图层上。
 */
internal class RotationScaleGraphicsBlock(
    private val scaleAnim: Animatable<Float, *>,
    private val rotationAnim: Animatable<Float, *>,
    private val kind: Int
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        when (kind) {
            0 -> {
                graphicsLayer.apply {
                    scaleX = scaleAnim.value
                    scaleY = scaleAnim.value
                    rotationZ = rotationAnim.value
                }
            }
            else -> {
                graphicsLayer.scaleX = scaleAnim.value
                graphicsLayer.scaleY = scaleAnim.value
                graphicsLayer.rotationZ = rotationAnim.value
            }
        }
    }
}
