/*
 * Draws an overlay centred on the canvas: four dashed diagonal strokes running outward from the
 * corners of a 58 dp box to 90 dp along each diagonal, then four dashed arms of a cross, each 112
 * dp long. Each part's alpha is the mean of four animated states times a cap: 0.3 for the
 * diagonals and 0.18 for the cross. With every state at 1, the marks reach 30% and 18% opacity.
 */
package braneno.app.ui.main

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Dashed diagonal corner marks and a faint dashed crosshair around the canvas centre,
 * faded by the averaged animation states.
 */
class CrosshairDrawer(
    val color: Color,
    val phase1: State<Float>,
    val phase2: State<Float>,
    val phase3: State<Float>,
    val phase4: State<Float>,
    val phase5: State<Float>,
    val phase6: State<Float>,
    val phase7: State<Float>,
    val phase8: State<Float>,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        // All geometry below is measured from this point.
        val center = Offset(scope.size.width / 2, scope.size.height / 2)

        // Diagonals start at frameSize * 0.6 on each axis: 58 dp gives 34.8 dp, so each runs from
        // (±34.8, ±34.8) dp to (±90, ±90) dp off centre.
        val frameSize = with(scope) { 58.dp.toPx() }
        val phase1Value = phase1.value
        val phase2Value = phase2.value
        val phase3Value = phase3.value
        val phase4Value = phase4.value
        // Example: states 1, 1, 0.5 and 0.5 average to 0.75, giving an alpha of 0.225.
        val cornerAlpha = ((phase1Value + phase2Value + phase3Value + phase4Value) / 4f) * 0.3f

        // Dash and gap are raw pixels, unlike the dp-converted sizes, so the pattern does not
        // scale with screen density.
        val dashLength = 6f
        val dashGap = 6f
        // Phase 0 makes each line begin with a dash at its start point.
        val dashPath = PathEffect.dashPathEffect(floatArrayOf(dashLength, dashGap), 0f)
        val strokeWidth = with(scope) { 1.5f.dp.toPx() }
        val cornerLength = with(scope) { 90.dp.toPx() }

        // Top-left diagonal: both coordinates decrease.
        scope.drawLine(
            color = color.copy(alpha = cornerAlpha),
            start = Offset(center.x - frameSize * 0.6f, center.y - frameSize * 0.6f),
            end = Offset(center.x - cornerLength, center.y - cornerLength),
            strokeWidth = strokeWidth,
            pathEffect = dashPath
        )
        // Top-right diagonal.
        scope.drawLine(
            color = color.copy(alpha = cornerAlpha),
            start = Offset(center.x + frameSize * 0.6f, center.y - frameSize * 0.6f),
            end = Offset(center.x + cornerLength, center.y - cornerLength),
            strokeWidth = strokeWidth,
            pathEffect = dashPath
        )
        // Bottom-right diagonal.
        scope.drawLine(
            color = color.copy(alpha = cornerAlpha),
            start = Offset(center.x + frameSize * 0.6f, center.y + frameSize * 0.6f),
            end = Offset(center.x + cornerLength, center.y + cornerLength),
            strokeWidth = strokeWidth,
            pathEffect = dashPath
        )
        // Bottom-left diagonal.
        scope.drawLine(
            color = color.copy(alpha = cornerAlpha),
            start = Offset(center.x - frameSize * 0.6f, center.y + frameSize * 0.6f),
            end = Offset(center.x - cornerLength, center.y + cornerLength),
            strokeWidth = strokeWidth,
            pathEffect = dashPath
        )

        val phase5Value = phase5.value
        val phase6Value = phase6.value
        val phase7Value = phase7.value
        val phase8Value = phase8.value
        // Example: states 1, 0, 1 and 0 average to 0.5, giving an alpha of 0.09.
        val fullAlpha =
            ((phase5Value + phase6Value + phase7Value + phase8Value) / 4f) * 0.18f

        // Cross arms start exactly at the centre, unlike the diagonals, so all four meet there.
        val fullSize = with(scope) { 112.dp.toPx() }
        val smallDash = 4f
        // 4 px on and 4 px off, finer than the 6 px diagonal pattern.
        val fullDash = PathEffect.dashPathEffect(floatArrayOf(smallDash, smallDash), 0f)
        val fullStroke = with(scope) { 1.2f.dp.toPx() }

        // Upward arm, since canvas y grows downward.
        scope.drawLine(
            color = color.copy(alpha = fullAlpha),
            start = Offset(center.x, center.y),
            end = Offset(center.x, center.y - fullSize),
            strokeWidth = fullStroke,
            pathEffect = fullDash
        )
        // Left arm.
        scope.drawLine(
            color = color.copy(alpha = fullAlpha),
            start = Offset(center.x, center.y),
            end = Offset(center.x - fullSize, center.y),
            strokeWidth = fullStroke,
            pathEffect = fullDash
        )
        // Right arm.
        scope.drawLine(
            color = color.copy(alpha = fullAlpha),
            start = Offset(center.x, center.y),
            end = Offset(center.x + fullSize, center.y),
            strokeWidth = fullStroke,
            pathEffect = fullDash
        )
        // Downward arm.
        scope.drawLine(
            color = color.copy(alpha = fullAlpha),
            start = Offset(center.x, center.y),
            end = Offset(center.x, center.y + fullSize),
            strokeWidth = fullStroke,
            pathEffect = fullDash
        )
    }

}
