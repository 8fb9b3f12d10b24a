package edgedraw

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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

/** Where a label sits along its edge and the edge's angle there (radians). */
@Immutable
data class EdgeLabelPlacement(val position: Offset, val rotationRadians: Float)

@Immutable
data class EdgeLabelStyle(
    val contentColor: Color = Color.Black,
    val containerColor: Color = Color.White,
    val fontSize: TextUnit = 10.sp,
    val horizontalPadding: Dp = 4.dp,
    val verticalPadding: Dp = 2.dp,
    val rotateWithEdge: Boolean = false,
)

/** The plain label: the text on a rounded container, clickable when [onClick] is given. */
@Composable
fun DefaultEdgeLabel(label: String, onClick: (() -> Unit)?, style: EdgeLabelStyle) {
    Text(
        text = label,
        color = style.contentColor,
        fontSize = style.fontSize,
        modifier = Modifier
            .background(style.containerColor, RoundedCornerShape(6.dp))
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = style.horizontalPadding, vertical = style.verticalPadding),
    )
}
