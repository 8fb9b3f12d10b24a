/*
 * Draws a stroked ring that fills its box and rotates it by accent degrees through a graphics
 * layer, which changes the drawing but not the layout. The avatar value sets the stroke width in
 * pixels.
 */
package braneno.app.ui.main

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer

@Composable
internal fun AnalysisOrbitDecoration(
    color: Color,
    accent: Float,
    avatar: Float,
    accent2: Modifier
) {
    Box(
        modifier = accent2.graphicsLayer { rotationZ = accent },
        contentAlignment = Alignment.TopStart
    ) {
        Canvas(
            modifier = Modifier.fillMaxSize(),
            onDraw = {
                drawCircle(
                    color = color,
                    radius = size.minDimension / 2f,
                    style = Stroke(width = avatar)
                )
            }
        )
    }
}
