/*
 * Waits 60 ms, then eases the glow scale from the caller's start value to 1.0 over 300 ms, ending
 * 360 ms after the call.
 */
package braneno.fu.app.ui.feature_word_detail

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

internal suspend fun centerOverlayGlowLambda(glowScale: Animatable<Float, AnimationVector1D>) {
    delay(60)
    glowScale.animateTo(
        targetValue = 1.0f,
        animationSpec = tween(
            300,
            easing = FastOutSlowInEasing
        )
    )
}
