/*
 * Paints a circular progress ring into a Compose DrawScope: first a full track circle, then a
 * progress arc over it, both starting at twelve o'clock and running clockwise with round caps.
 */
package braneno.app.ui.feature_vocabulary

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

internal class ProgressRingPainter(
    private val strokeWidth: Dp,
    private val trackColor: Color,
    private val progress: Float,
    private val progressColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val strokePx = drawScope.run { strokeWidth.toPx() }
        // Shrinking by the full stroke width and offsetting by half of it keeps the stroke inside
        // the shorter side, so a 100px canvas with a 10px stroke gives a 90px circle at (5, 5).
        val diameter = drawScope.size.minDimension - strokePx
        val topLeft = Offset(strokePx / 2f, strokePx / 2f)
        val arcSize = Size(diameter, diameter)
        val stroke = Stroke(width = strokePx, cap = StrokeCap.Round)

        drawScope.drawArc(
            color = trackColor,
            startAngle = -90f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = topLeft,
            size = arcSize,
            style = stroke
        )

        // Progress is a fraction of a full turn, so 0.25 sweeps 90 degrees.
        val sweepAngle = 360f * progress
        drawScope.drawArc(
            color = progressColor,
            startAngle = -90f,
            sweepAngle = sweepAngle,
            useCenter = false,
            topLeft = topLeft,
            size = arcSize,
            style = Stroke(width = strokePx, cap = StrokeCap.Round)
        )
    }
}
