/*
 * Fills a triangle whose apex sits 8 units behind the tip and whose two base corners lie 20 units
 * further back, 0.5 radian to each side of the direction's angle.
 */
package edgedraw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Draws a filled triangle arrow head just behind [tip], pointing along the unit [direction].
 */
object ArrowHead : (DrawScope, Offset, Offset, Color) -> Unit {
    override fun invoke(scope: DrawScope, tip: Offset, direction: Offset, color: Color) {
        val angle = atan2(direction.y, direction.x)
        val arrowLength = 20f
        val arrowWidth = 8f

        // The offset is direction times 8, so it is 8 units only when direction has length one.
        val backX = tip.x - direction.x * arrowWidth
        val backY = tip.y - direction.y * arrowWidth

        // Example: tip (100, 0) and direction (1, 0) give apex (92, 0) and base corners near
        // (74.4, 9.6) and (74.4, -9.6).
        val p1X = backX - arrowLength * cos(angle - 0.5f)
        val p1Y = backY - arrowLength * sin(angle - 0.5f)
        val p2X = backX - arrowLength * cos(angle + 0.5f)
        val p2Y = backY - arrowLength * sin(angle + 0.5f)

        val path = Path().apply {
            moveTo(backX, backY)
            lineTo(p1X, p1Y)
            lineTo(p2X, p2Y)
            close()
        }
        scope.drawPath(path, color.copy(alpha = 1f))
    }
}
