/*
 * Runs one of five one-argument callbacks chosen by a, each using the Float b and up to two
 * captured values c and d. Branches 0 to 2 forward to other functions, while branches 3 and 4 work
 * directly on a graphics layer or a draw scope.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScopeKt
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import colors.SchemeColors
import kotlin.jvm.internal.Ref
import kotlin.math.PI
import placement.PositionHolder
import placement.RotationSettings

class z(
    @JvmField val b: Float,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val a: Int
) : Function1<Any?, Any?> {

    /**
     * Fixes the selector at 0 and reorders the arguments so that the animation state lands in c
     * and the callback in d, as branch 0 casts them.
     */
    constructor(c: UpdatableAnimationState?, b: Float, d: Function1<*, *>?) : this(b, c, d, 0)

    constructor(c: Any?, d: Any?, b: Float, a: Int) : this(b, c, d, a)

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> {
                UpdatableAnimationState.b(
                    c as UpdatableAnimationState?,
                    b,
                    d as Function1<*, *>?,
                    p1 as Long,
                )
            }
            1 -> {
                LazyLayoutScrollScopeKt.b(
                    b,
                    c as Ref.FloatRef?,
                    d as LazyLayoutScrollScope?,
                    p1 as AnimationScope<*, *>?
                )
            }
            2 -> {
                AndroidCursorHandle_androidKt.a(
                    b,
                    c as ImageBitmap?,
                    d as ColorFilter?,
                    p1 as ContentDrawScope?,
                )
            }
            3 -> {
                val holder = c as PositionHolder
                val settings = d as RotationSettings
                (p1 as GraphicsLayerScope).apply {
                    // center the layer on the held position
                    translationX = holder.position.x - this.size.width / 2f
                    // With the holder at (100, 50) and a 40 by 20 layer, the translations are 80
                    // and 40, which puts the layer's center on the held point.
                    translationY = holder.position.y - this.size.height / 2f
                    // Rotation is applied only when settings.rotate is set; for example, b equal
                    // to PI / 2 gives a rotationZ of 90 degrees.
                    if (settings.rotate) {
                        // b is in radians
                        rotationZ = 180f * b / PI.toFloat()
                    }
                    // Rotation pivots on the layer's center, the same point that the translation
                    // above places on the held position.
                    transformOrigin = TransformOrigin.Center
                }
                Unit
            }
            else -> {
                // Unlike c, d is later cast to a non-null Brush for the indicator, so it must be
                // set for this branch.
                val colorScheme = c as ColorScheme?
                with(p1 as DrawScope) {
                    // The stroke is centered on the arc path, so the arc is inset by half the
                    // stroke width and its box shrinks by a full width to keep it inside the
                    // bounds. At density 2, 4.5 dp is 9 px, so a 100 by 100 area draws on a 91 by
                    // 91 box at offset 4.5.
                    val strokeWidth = 4.5.dp.toPx()
                    val inset = strokeWidth / 2
                    val rectSize = Size(size.width - strokeWidth, size.height - strokeWidth)

                    // The track uses alpha 0.95 when SchemeColors.dimsTrack returns true for the
                    // scheme and is fully opaque otherwise. The indicator then sweeps 360 times b
                    // from the top, so a b of 0.25 fills 90 degrees clockwise.
                    val dynamicIndicatorTrackColor = SchemeColors.trackColor(colorScheme)
                        .copy(alpha = if (SchemeColors.dimsTrack(colorScheme)) 0.95f else 1.0f)

                    // draw track
                    drawArc(
                        color = dynamicIndicatorTrackColor,
                        startAngle = -90f,
                        sweepAngle = 360f,
                        useCenter = false,
                        topLeft = Offset(inset, inset),
                        size = rectSize,
                        style = Stroke(strokeWidth, cap = StrokeCap.Round)
                    )

                    // draw indicator
                    drawArc(
                        brush = d as Brush,
                        startAngle = -90f, // start from the top
                        sweepAngle = 360f * b,
                        useCenter = false,
                        topLeft = Offset(inset, inset),
                        size = rectSize,
                        style = Stroke(strokeWidth, cap = StrokeCap.Round)
                    )
                }
                Unit
            }
        }
    }
}
