/*
 * Paints a sunburst backdrop into a DrawScope: a solid background, then a fading vertical tint of
 * the ray colour, then alternating triangular rays fanning out from a point near the top centre.
 * Layers are drawn in that order, so each later one lies over the earlier ones.
 */
package braneno.fu.app.ui.feature_leaderboard

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class RayBurstPainter(
    private val backgroundColor: Color,
    private val rayColor: Color,
    private val topAlpha: Float,
    private val midAlpha: Float,
    private val rayAlpha: Float
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(color = backgroundColor)
        // The gradient runs from topAlpha through midAlpha to fully transparent at 75% of the
        // height, so the bottom quarter shows only the background.
        scope.drawRect(
            brush = Brush.verticalGradient(
                colors = listOf(
                    rayColor.copy(alpha = topAlpha),
                    rayColor.copy(alpha = midAlpha),
                    Color.Transparent
                ),
                startY = 0f,
                endY = scope.size.height * 0.75f
            )
        )

        val center = Offset(scope.size.width / 2f, scope.size.height * 0.245f)
        // The centre-to-corner distance is at most about 0.91 × maxDimension. A radius of 1.25 ×
        // maxDimension keeps even the middle of each triangle's outer edge (about 1.24 ×
        // maxDimension) past the canvas, so every wedge reaches the edges.
        val radius = scope.size.maxDimension * 1.25f
        val rayCount = 28
        val angleStep = ((2 * PI) / rayCount).toFloat()

        // Rays start at the top (-π/2); every other slice of the circle is filled.
        for (index in 0 until rayCount) {
            // With 28 slices of 2π/28 ≈ 0.224 rad each, 14 even-indexed wedges are filled, and
            // equal-width gaps are left between them.
            if (index % 2 != 0) continue
            val angle = -1.5707964f + index * angleStep
            // Each wedge is centred on its angle and spans one full step, from angle − step/2 to
            // angle + step/2.
            val halfStep = angleStep / 2f
            val startAngle = angle - halfStep
            val endAngle = angle + halfStep
            val p1 = Offset(
                x = center.x + cos(startAngle) * radius,
                y = center.y + sin(startAngle) * radius
            )
            val p2 = Offset(
                x = center.x + cos(endAngle) * radius,
                y = center.y + sin(endAngle) * radius
            )
            val path = Path().apply {
                moveTo(center.x, center.y)
                lineTo(p1.x, p1.y)
                lineTo(p2.x, p2.y)
                close()
            }
            scope.drawPath(
                path = path,
                color = rayColor.copy(alpha = rayAlpha)
            )
        }
    }
}
