/*
 * Draws a dashed underline in the DrawScope passed as the untyped argument. It draws one segment
 * per text line from layoutState, or one full-width line when no layout exists yet, with colour
 * chosen by highlighted.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp

class DashedUnderlineDrawer(
    private val highlighted: Boolean,
    private val activeColor: Color,
    private val inactiveColor: Color,
    private val layoutState: MutableState<TextLayoutResult?>
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as DrawScope
        // Dash and gap lengths are raw pixels, 8 on and 6 off, so they do not scale with density.
        val dashPathEffect = PathEffect.dashPathEffect(
            floatArrayOf(8f, 6f),
            0f
        )
        val underlineColor = if (highlighted) {
            activeColor.copy(alpha = 0.95f)
        } else {
            inactiveColor.copy(alpha = 0.55f)
        }
        val strokeWidthPx = with(scope) { 0.8.dp.toPx() }
        val fallbackLineY = scope.size.height - with(scope) { 1.5.dp.toPx() }
        val layout = layoutState.value
        // A null layout or one with zero lines falls through to the full-width fallback.
        if (layout != null && layout.lineCount != 0) {
            var lineIndex = 0
            val lineCount = layout.lineCount
            while (lineIndex < lineCount) {
                val lineStart = layout.getLineLeft(lineIndex).coerceAtLeast(0f)
                // Clamping keeps each segment inside the draw area, and lines left with no
                // positive width are skipped below.
                val lineEnd = layout.getLineRight(lineIndex).coerceAtMost(scope.size.width)
                val lineY = layout.getLineBottom(lineIndex) - with(scope) { 1.5.dp.toPx() }
                if (lineEnd > lineStart) {
                    scope.drawLine(
                        color = underlineColor,
                        start = Offset(lineStart, lineY),
                        end = Offset(lineEnd, lineY),
                        strokeWidth = strokeWidthPx,
                        pathEffect = dashPathEffect
                    )
                }
                lineIndex++
            }
        } else {
            scope.drawLine(
                color = underlineColor,
                start = Offset(0f, fallbackLineY),
                end = Offset(scope.size.width, fallbackLineY),
                strokeWidth = strokeWidthPx,
                pathEffect = dashPathEffect
            )
        }
        return Unit
    }
}
