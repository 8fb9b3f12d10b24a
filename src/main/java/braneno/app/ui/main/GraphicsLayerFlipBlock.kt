/*
 * Graphics-layer block that applies an alpha clamped to 0..1 and, when mirrored, flips the layer
 * horizontally with a negative X scale.
 */
package braneno.app.ui.main

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerFlipBlock(
    val alpha: Float,
    val mirrored: Boolean
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope): Unit {
        graphicsLayerScope.alpha = alpha.coerceIn(0.0f, 1.0f)
        graphicsLayerScope.scaleX = if (mirrored) -1.0f else 1.0f
    }
}
