package edgedraw

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex

/**
 * Renders an edge label at a computed position along the edge.
 */
@Composable
fun EdgeLabel(
    label: String,
    placement: EdgeLabelPlacement,
    style: EdgeLabelStyle,
    labelContent: (@Composable (String) -> Unit)?,
) {
    // Follow the edge angle, flipping it so the label never reads upside down
    val rotation = if (style.rotateWithEdge) {
        // Wraps any angle into 0..2π, e.g. −π/2 becomes 3π/2.
        var angle = (placement.rotationRadians % 6.2831855f + 6.2831855f) % 6.2831855f
        // Angles strictly between π/2 and 3π/2 would read upside down; adding π flips them, e.g.
        // 3π/4 becomes 7π/4.
        if (angle > 1.5707964f && angle < 4.712389f) {
            angle = (angle + 3.1415927f) % 6.2831855f
        }
        angle
    } else {
        0f
    }

    Box(
        modifier = Modifier
            .zIndex(1f)
            .wrapContentSize(unbounded = true)
            .graphicsLayer {
                // Position at the label placement point
                translationX = placement.position.x
                translationY = placement.position.y
                // graphicsLayer expects degrees, so the radian angle is converted.
                rotationZ = Math.toDegrees(rotation.toDouble()).toFloat()
            }
    ) {
        if (labelContent != null) {
            labelContent(label)
        } else {
            // Without custom content the default label gets the text and style with no second
            // argument.
            DefaultEdgeLabel(label, null, style)
        }
    }
}
