/*
 * Writes animated values into a Compose graphics layer each time the layer block runs. The kind
 * fixed at construction decides how the three values map onto layer properties.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * 按 kind 将三个动画值应用到图层的透明度、缩放与位移上。
 */
internal class FadeScaleGraphicsBlock(
    private val alphaAnim: Animatable<Float, *>,
    private val scaleAnim: Animatable<Float, *>,
    private val translationAnim: Animatable<Float, *>,
    private val kind: Int
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        when (kind) {
            0 -> {
                // Alpha is the product of two animations, so 0.5 and 0.8 give 0.4. The value named
                // translation drives the uniform scale.
                graphicsLayer.alpha = alphaAnim.value * scaleAnim.value
                graphicsLayer.scaleX = translationAnim.value
                graphicsLayer.scaleY = translationAnim.value
            }
            else -> {
                graphicsLayer.apply {
                    // Here each value maps to its namesake, with translationY in pixels.
                    alpha = alphaAnim.value
                    scaleX = scaleAnim.value
                    scaleY = scaleAnim.value
                    translationY = translationAnim.value
                }
            }
        }
    }
}
