/*
 * Renders a circular, clickable speaker button whose two sound waves fade in and out in a
 * repeating cycle while enabled, and stay fully shown in the inactive colour otherwise. A 0..1
 * animation drives the cycle. Each frame its value is mapped to two wave alphas, which, with the
 * chosen colour, build a SpeakerIcon that the inner Canvas uses as its draw lambda.
 */
package braneno.app.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

/**
 * 一个可以播放音频的通用的波形按钮
 */
@Composable
fun AudioWavePlaybackButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconSize: Dp,
    buttonSize: Dp,
    inactiveColor: Color,
    activeColor: Color
) {
    // Starts at the cycle's end value, which is also where the disabled branch of the effect snaps
    // it.
    val progress = remember { Animatable(1f) }

    // Keyed on enabled, so toggling it cancels the running effect and starts a new one;
    // cancellation is the only way the endless loop ends.
    LaunchedEffect(enabled) {
        // Replays the wave animation while enabled, otherwise rests on the full icon
        if (enabled) {
            while (true) {
                progress.snapTo(0f)
                progress.animateTo(1f)
            }
        } else {
            progress.snapTo(1f)
        }
    }

    val value = progress.value
    val firstWaveAlpha: Float
    val secondWaveAlpha: Float

    // One cycle has these phases: waves hidden until 0.115; the first wave fades in over 0.229;
    // the second fades in over the next 0.229; both are held until 0.634; both fade out by 0.847;
    // then both are hidden. At 0.7 both alphas are 1 - (0.7 - 0.634) / 0.213 ≈ 0.69.
    if (enabled) {
        when {
            value < 0.115f -> { firstWaveAlpha = 0f; secondWaveAlpha = 0f }
            value < 0.344f -> {
                val localProgress = (value - 0.115f) / 0.229f
                firstWaveAlpha = localProgress
                secondWaveAlpha = 0f
            }
            value < 0.573f -> {
                val localProgress = (value - 0.344f) / 0.229f
                firstWaveAlpha = 1f
                secondWaveAlpha = localProgress
            }
            value < 0.634f -> {
                firstWaveAlpha = 1f
                secondWaveAlpha = 1f
            }
            value < 0.847f -> {
                val localProgress = (value - 0.634f) / 0.213f
                firstWaveAlpha = (1f - localProgress).coerceIn(0f, 1f)
                secondWaveAlpha = (1f - localProgress).coerceIn(0f, 1f)
            }
            else -> { firstWaveAlpha = 0f; secondWaveAlpha = 0f }
        }
    } else {
        firstWaveAlpha = 1f
        secondWaveAlpha = 1f
    }

    val iconColor = if (enabled) activeColor else inactiveColor

    // Keyed on the alphas, so a new SpeakerIcon, and with it a new draw lambda for the Canvas, is
    // built whenever they change, which during the loop is nearly every frame.
    val speakerIcon = remember(iconColor, firstWaveAlpha, secondWaveAlpha) {
        SpeakerIcon(
            color = iconColor,
            firstWaveAlpha = firstWaveAlpha,
            secondWaveAlpha = secondWaveAlpha
        )
    }

    Box(
        modifier = modifier
            .then(Modifier.size(buttonSize))
            .semantics { contentDescription = "发音" }
            .clickable(CircleShape, onClick)
    ) {
            Canvas(
                modifier = Modifier
                    .size(iconSize)
                    .align(Alignment.Center),
                onDraw = speakerIcon
            )
        }
}
