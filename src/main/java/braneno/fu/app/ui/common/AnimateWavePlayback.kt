/*
 * Animates a wave progress value: fixed at 1 when not playing, otherwise looping from 0 to 1.
 */
package braneno.fu.app.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

internal suspend fun animateWavePlayback(
    isPlaying: Boolean,
    progress: Animatable<Float, AnimationVector1D>
) {
    if (!isPlaying) {
        progress.snapTo(1f)
        return
    }
    progress.snapTo(0f)
    // Each pass takes 1310 ms at constant speed, then restarts from 0, and only cancellation ends
    // the loop.
    while (true) {
        progress.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 1180 + 130, easing = LinearEasing)
        )
        progress.snapTo(0f)
    }
}
