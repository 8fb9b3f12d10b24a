/*
 * Draws two short vertical dashed connector lines on either side of the horizontal centre,
 * animated by three states. Their x positions move from fixed edges near the centre toward
 * midpoints between the left, centre and right element bounds, which layout code fills in
 * elsewhere. The dash length grows and the opacity rises with dashProgress, while fadeProgress
 * dims the lines.
 */
package braneno.app.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class ConnectorLineDrawBlock(
    val color: Color,
    val leftBounds: MutableState<Rect?>,
    val centerBounds: MutableState<Rect?>,
    val rightBounds: MutableState<Rect?>,
    val progress: State<Float>,
    val dashProgress: State<Float>,
    val fadeProgress: State<Float>
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope): Unit {
        with(drawScope) {
            val width = drawScope.size.width
            val cx = width / 2f
            // Lines sit at 46% of the canvas height, and both are centred vertically on this y.
            val lineY = drawScope.size.height * 0.46f
            val leftCircleEdge = cx - 26.dp.toPx()
            val rightCircleEdge = cx + 27.dp.toPx()
            // Midpoint between neighbouring bounds; fixed offset from the centre while either is unknown
            val leftLineX =
                leftBounds.value?.let { lb ->
                    centerBounds.value?.let { cb -> (cb.left + lb.right) / 2f }
                } ?: (cx - 36.dp.toPx())
            val rightLineX =
                centerBounds.value?.let { cb ->
                    rightBounds.value?.let { rb -> (rb.left + cb.right) / 2f }
                } ?: (cx + 36.dp.toPx())
            // Progress 0 keeps each line at its circle edge and 1 puts it on the midpoint; for
            // example, edge 100px, midpoint 140px and progress 0.5 give 120px.
            val leftEndX = leftCircleEdge + (leftLineX - leftCircleEdge) * progress.value
            val rightEndX = rightCircleEdge + (rightLineX - rightCircleEdge) * progress.value
            val maxHeight = 36.dp.toPx()
            // Line length scales from zero to 36dp and is split evenly above and below lineY.
            val h = maxHeight * dashProgress.value
            val baseAlpha = 0.6f
            // A full fadeProgress removes at most 35% of the opacity, so dashProgress 1 and
            // fadeProgress 1 give 0.6 × 0.65 = 0.39.
            val alpha = baseAlpha * dashProgress.value * (1f - fadeProgress.value * 0.35f)

            val dash = floatArrayOf(5.dp.toPx(), 4.dp.toPx())
            drawScope.drawLine(
                color = color.copy(alpha = alpha),
                start = Offset(leftEndX, lineY - h / 2f),
                end = Offset(leftEndX, lineY + h / 2f),
                strokeWidth = 1.8.dp.toPx(),
                cap = StrokeCap.Round,
                pathEffect = PathEffect.dashPathEffect(dash, 0f)
            )
            drawScope.drawLine(
                color = color.copy(alpha = alpha),
                start = Offset(rightEndX, lineY - h / 2f),
                end = Offset(rightEndX, lineY + h / 2f),
                strokeWidth = 1.8.dp.toPx(),
                cap = StrokeCap.Round,
                pathEffect = PathEffect.dashPathEffect(dash, 0f)
            )
        }
    }
}
