/*
 * Composables that draw one edge on a full-size canvas and, optionally, a text label along it.
 * EdgeContent wraps its arguments in an EdgeLineCanvas that is remembered until any argument
 * changes. EdgeContentWithLabel stacks that canvas and the label in a Box and places the label
 * using the edge geometry's start and line end.
 */
package edgedraw

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.dk.pelsaza.ui.LabelPlacement
import edgegeometry.calculateEdgeGeometry
import kotlin.math.atan2

/**
 * Composable edge renderer — draws the edge line with a direction arrow.
 */
@Composable
fun EdgeContent(
    start: Offset,
    end: Offset,
    color: Color,
    strokeWidth: Float,
    headLength: Float,
    headWidth: Float,
    headOffset: Float,
    showArrow: Boolean = true,
    arrowRenderer: (DrawScope, Offset, Offset, Color) -> Unit = ArrowHead,
) {
    // Pre-build the edge line canvas (arrowhead etc.)
    val edgeLine = remember(start, end, color, strokeWidth, headLength, headWidth, headOffset, showArrow, arrowRenderer) {
        // The canvas object is itself the draw function, so it is handed straight to Canvas as
        // onDraw.
        EdgeLineCanvas(start, end, color, strokeWidth, headLength, headWidth, headOffset, showArrow, arrowRenderer)
    }

    // Render edge content in canvas
    Canvas(modifier = Modifier.fillMaxSize(), onDraw = edgeLine)
}

/**
 * EdgeContent with label placement along the edge.
 */
@Composable
fun EdgeContentWithLabel(
    start: Offset,
    end: Offset,
    label: String?,
    labelPlacement: LabelPlacement?,
    labelStyle: EdgeLabelStyle,
    labelContent: (@Composable (String) -> Unit)?,
    color: Color,
    strokeWidth: Float,
    showArrow: Boolean,
    headLength: Float,
    headWidth: Float,
    headOffset: Float,
    arrowRenderer: (DrawScope, Offset, Offset, Color) -> Unit,
    minEdgeLengthForLabel: Float,
) {
    // A zero or negative stroke width throws IllegalArgumentException before any geometry is
    // computed.
    require(strokeWidth > 0f) { "strokeWidth must be positive, got $strokeWidth" }
    require(minEdgeLengthForLabel >= 0f) { "minEdgeLengthForLabel must be non-negative, got $minEdgeLengthForLabel" }

    // A missing placement puts the label at the midpoint; any given offset is clamped to 0..1
    // further down.
    val effectivePlacement = labelPlacement?.offset ?: 0.5f
    val geometry = remember(start, end, strokeWidth) { calculateEdgeGeometry(start, end, strokeWidth) }

    Box(modifier = Modifier.fillMaxSize()) {
        EdgeContent(start, end, color, strokeWidth, headLength, headWidth, headOffset, showArrow, arrowRenderer)

        // Null, empty or whitespace-only labels skip the placement work entirely.
        if (!label.isNullOrBlank()) {
            // The result is recomputed only when the geometry, the placement or the minimum length
            // changes, and null means no label is drawn.
            val placement = remember(geometry, effectivePlacement, minEdgeLengthForLabel) {
                // Too short edges get no label
                if (geometry.length < minEdgeLengthForLabel) {
                    null
                } else {
                    val t = effectivePlacement.coerceIn(0f, 1f)
                    val from = geometry.start
                    val to = geometry.lineEnd
                    // This is linear interpolation: with start (0, 0), line end (100, 40) and t
                    // 0.25, the label sits at (25, 10).
                    val position = Offset(
                        (to.x - from.x) * t + from.x,
                        (to.y - from.y) * t + from.y
                    )
                    val delta = Offset(to.x - from.x, to.y - from.y)
                    // The rotation is the segment's angle, here atan2(40, 100), about 0.38
                    // radians; EdgeLabel applies it only when the style's rotateWithEdge is set.
                    EdgeLabelPlacement(position, atan2(delta.y, delta.x))
                }
            }
            if (placement != null) {
                EdgeLabel(label, placement, labelStyle, labelContent)
            }
        }
    }
}
