/*
 * Wobbles an animated float to -12, 12, -12 and 12, then back to 0, in five 55 ms linear legs (275
 * ms in all).
 */
package braneno.fu.app.ui.feature_review

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

suspend fun shakeWordLeafChip(shakeKey: Int, shake: Animatable<Float, AnimationVector1D>) {
    // Keys of zero or less leave the value untouched.
    if (shakeKey <= 0) return
    // Starting from 0 keeps each shake even if the previous one was interrupted.
    shake.snapTo(0f)
    repeat(2) {
        shake.animateTo(-12f, animationSpec = tween(durationMillis = 55, easing = LinearEasing))
        shake.animateTo(12f, animationSpec = tween(durationMillis = 55, easing = LinearEasing))
    }
    shake.animateTo(0f, animationSpec = tween(durationMillis = 55, easing = LinearEasing))

}
