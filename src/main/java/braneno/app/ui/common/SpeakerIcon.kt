/*
 * Draws a filled speaker glyph with two sound waves into any DrawScope, scaled uniformly from a
 * 24x24 viewport and centred on the glyph's own bounds. Because it is a (DrawScope) -> Unit, an
 * instance can be passed directly as a Canvas draw lambda. Its colour and per-wave alphas are
 * fixed at construction, so callers build a new instance to change them, and the paths are rebuilt
 * on every draw.
 */
package braneno.app.ui.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

class SpeakerIcon(
    private val color: Color,
    private val firstWaveAlpha: Float,
    private val secondWaveAlpha: Float
) : (DrawScope) -> Unit {
    override operator fun invoke(drawScope: DrawScope) {
        val viewportW = 24f
        val viewportH = 24f
        val scaleX = drawScope.size.width / viewportW
        val scaleY = drawScope.size.height / viewportH
        // Taking the smaller axis scale keeps the glyph's proportions: a 48x24 area gives scale 1
        // on both axes, not 2 horizontally.
        val scale = minOf(scaleX, scaleY)

        // Centre the glyph's 18 x 17.54 bounds, whose top-left corner sits at (3, 3.23)
        val offsetX = (drawScope.size.width - 18f * scale) / 2f
        val offsetY = (drawScope.size.height - 17.54f * scale) / 2f
        // Subtracting the glyph's top-left corner makes that viewport point land exactly at the
        // centring offset. On any square area dx and dy come out zero; for example, 48x48 gives
        // scale 2, offsetX 6 and dx = 6 - 6 = 0.
        val dx = offsetX - 3f * scale
        val dy = offsetY - 3.23f * scale

        val speakerPath = Path().apply {
            moveTo(dx + 3f * scale, dy + 9f * scale)
            lineTo(dx + 3f * scale, dy + 15f * scale)
            lineTo(dx + 7f * scale, dy + 15f * scale)
            lineTo(dx + 12f * scale, dy + 19f * scale)
            lineTo(dx + 12f * scale, dy + 4f * scale)
            lineTo(dx + 7f * scale, dy + 9f * scale)
            close()
        }
        // The speaker body is always drawn at the colour's own alpha, unlike the waves.
        drawScope.drawPath(path = speakerPath, color = color)

        if (firstWaveAlpha > 0f) {
            val firstWavePath = Path().apply {
                moveTo(dx + 16.5f * scale, dy + 12f * scale)
                cubicTo(
                    dx + 16.5f * scale, dy + 10.23f * scale,
                    dx + 15.48f * scale, dy + 8.71f * scale,
                    dx + 14f * scale, dy + 7.97f * scale
                )
                lineTo(dx + 14f * scale, dy + 16.02f * scale)
                cubicTo(
                    dx + 15.48f * scale, dy + 15.29f * scale,
                    dx + 16.5f * scale, dy + 13.77f * scale,
                    dx + 16.5f * scale, dy + 12f * scale
                )
                close()
            }
            // Color.copy replaces the alpha rather than multiplying it, so any translucency in the
            // passed colour is lost on the waves.
            drawScope.drawPath(
                path = firstWavePath,
                color = color.copy(alpha = firstWaveAlpha)
            )
        }

        if (secondWaveAlpha > 0f) {
            // The outer wave is a closed band between an inner arc reaching x = 19 and an outer
            // arc reaching x = 21. It spans the full glyph height, from 3.23 to 20.77.
            val secondWavePath = Path().apply {
                moveTo(dx + 14f * scale, dy + 3.23f * scale)
                lineTo(dx + 14f * scale, dy + 5.29f * scale)
                cubicTo(
                    dx + 16.89f * scale, dy + 6.15f * scale,
                    dx + 19f * scale, dy + 8.83f * scale,
                    dx + 19f * scale, dy + 12f * scale
                )
                cubicTo(
                    dx + 19f * scale, dy + 15.17f * scale,
                    dx + 16.89f * scale, dy + 17.85f * scale,
                    dx + 14f * scale, dy + 18.71f * scale
                )
                lineTo(dx + 14f * scale, dy + 20.77f * scale)
                cubicTo(
                    dx + 18.01f * scale, dy + 19.86f * scale,
                    dx + 21f * scale, dy + 16.28f * scale,
                    dx + 21f * scale, dy + 12f * scale
                )
                cubicTo(
                    dx + 21f * scale, dy + 7.72f * scale,
                    dx + 18.01f * scale, dy + 4.14f * scale,
                    dx + 14f * scale, dy + 3.23f * scale
                )
                close()
            }
            drawScope.drawPath(
                path = secondWavePath,
                color = color.copy(alpha = secondWaveAlpha)
            )
        }
    }
}
