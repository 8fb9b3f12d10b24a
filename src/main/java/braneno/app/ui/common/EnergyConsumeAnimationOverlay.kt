/*
 * Draws an energy icon flying from one screen point to another over 700 ms, along a
 * downward-bowing arc, while it shrinks and fades at the very end. A remembered Animatable holds
 * progress from 0 to 1. A LaunchedEffect restarts the flight whenever a position or animationKey
 * changes. Each recomposition turns the current progress into translation, alpha and scale for a
 * graphics layer on a full-size box.
 */
package braneno.app.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import app.resources.Resources2
import kotlin.math.PI
import kotlin.math.sin

@Composable
fun EnergyConsumeAnimationOverlay(
    fromPosition: Offset,
    toPosition: Offset,
    animationKey: Int,
    onAnimationStarted: (() -> Unit)?,
    onFinished: () -> Unit,
) {
    val density = LocalDensity.current
    // A 24 dp shift in pixels, for example 48 px at density 2. It is subtracted from both
    // coordinates, so the 32 dp icon's origin sits up and left of the path point.
    val iconSize = with(density) { 24.dp.toPx() }
    val progress = remember { Animatable(0f) }

    // A change in any key cancels the running flight and starts a new one. Passing a fresh
    // animationKey replays the flight between the same two points.
    LaunchedEffect(
        key1 = fromPosition,
        key2 = toPosition,
        key3 = animationKey,
    ) {
        energyConsumeAnimation(
            progress = progress,
            onStarted = onAnimationStarted,
            onFinished = onFinished,
        )
    }

    // The icon travels along an arc toward the target and fades out near the end.
    val t = progress.value
    // Plain linear interpolation. From (100, 400) to (300, 100) at t = 0.5, this gives (200, 250).
    val x = fromPosition.x + (toPosition.x - fromPosition.x) * t
    val y = fromPosition.y + (toPosition.y - fromPosition.y) * t
    // The arc is zero at both ends and peaks at 72 px at t = 0.5. It is added to y, so the path
    // bows downward; the midpoint above is drawn at y = 322.
    val arc = (sin(t * PI) * 72f).toFloat()
    // Alpha stays fully opaque until t reaches 0.96, then falls linearly to 0 at t = 1. At t =
    // 0.98 it is 0.5.
    val alpha = if (t < 0.96f) 1f else (1f - t) / 0.04f
    // The icon shrinks linearly from full size to 0.78 at the end.
    val scale = 1f - 0.22f * t

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Color.Unspecified keeps the painter's own colours instead of tinting the icon.
        Icon(
            painter = painterResource(Resources2.getEnergyIcon()),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier
                .size(32.dp)
                .graphicsLayer {
                    translationX = x - iconSize
                    translationY = y + arc - iconSize
                    this.alpha = alpha.coerceIn(0f, 1f)
                    scaleX = scale
                    scaleY = scale
                },
        )
    }
}

/** Runs the flight from 0 to 1 once, reporting its start and its end. */
private suspend fun energyConsumeAnimation(
    progress: Animatable<Float, AnimationVector1D>,
    onStarted: (() -> Unit)?,
    onFinished: () -> Unit,
) {
    // Snapping to 0 matters on a restart, because the remembered Animatable may still hold 1 from
    // the previous flight.
    progress.snapTo(0f)
    onStarted?.invoke()
    progress.animateTo(1f, tween(durationMillis = 700, easing = FastOutSlowInEasing))
    // This is reached only if animateTo completes. A cancelled effect, from changed keys or
    // leaving composition, throws out of animateTo, so onFinished is not called.
    onFinished()
}
