package edgedraw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import edgegeometry.calculateEdgeGeometry

/**
 * Draws an edge line with a direction arrow using Compose Canvas.
 */
class EdgeLineCanvas(
    private val start: Offset,
    private val end: Offset,
    private val color: Color,
    private val strokeWidth: Float,
    private val headLength: Float,
    private val headWidth: Float,
    private val headOffset: Float,
    private val showArrow: Boolean = true,
    private val arrowRenderer: (DrawScope, Offset, Offset, Color) -> Unit = ArrowHead,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // The line stops at geometry.lineEnd, which may differ from geometry.end, while the
            // head is placed from geometry.end.
            val geometry = calculateEdgeGeometry(start, end, strokeWidth)

            // Draw line from start to end
            drawLine(
                color = color.copy(alpha = 0.8f),
                start = geometry.start,
                end = geometry.lineEnd,
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round
            )

            // Draw arrow head at end
            if (showArrow && geometry.length > 0f) {
                // Direction comes from geometry start and end, not the raw constructor offsets.
                val dx = geometry.end.x - geometry.start.x
                val dy = geometry.end.y - geometry.start.y
                // Dividing by length gives a unit vector, e.g. (30, 40) over 50 is (0.6, 0.8); the
                // guard above keeps zero-length edges from dividing by zero.
                val direction = Offset(dx / geometry.length, dy / geometry.length)
                // headLength, headWidth and headOffset are not passed; the renderer (ArrowHead by
                // default) uses its own sizes.
                arrowRenderer(
                    this,
                    geometry.end,
                    direction,
                    color
                )
            }
        }
    }
}
