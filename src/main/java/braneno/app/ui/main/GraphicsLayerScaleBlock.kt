/*
 * Graphics-layer block that copies an animated alpha and derives a uniform X/Y scale from an
 * animated state, with selector choosing the scale formula.
 */
package braneno.app.ui.main

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerScaleBlock(
    val alphaState: State<Float>,
    val scaleState: State<Float>,
    val selector: Int
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(graphicsLayerScope: GraphicsLayerScope): Unit {
        with(graphicsLayerScope) {
            when (selector) {
                // Variant that only scales between 96% and 100%
                3 -> {
                    alpha = alphaState.value
                    // A scaleState of 0 gives 0.96, 0.5 gives 0.98 and 1 gives 1.0.
                    scaleX = 0.96f + (0.04f * scaleState.value)
                    scaleY = 0.96f + (0.04f * scaleState.value)
                }

                else -> {
                    alpha = alphaState.value
                    // Other selectors use the state directly as the scale, so a value of 0 shrinks
                    // the layer to nothing.
                    scaleX = scaleState.value
                    scaleY = scaleState.value
                }
            }
        }
    }
}
