/*
 * Expands a fading ring. After a 100 ms delay it fades in to 0.6 alpha, grows to 1.5 scale over
 * 500 ms, and then fades out.
 */
package braneno.fu.app.ui.feature_word_detail

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

internal suspend fun centerOverlayRingLambda(
    ringAlpha: Animatable<Float, AnimationVector1D>,
    ringScale: Animatable<Float, AnimationVector1D>
) {
    delay(100)
    ringAlpha.animateTo(
        0.6f,
        animationSpec = tween(100)
    )
    // Growth and the final fade run in sequence, so the ring holds 0.6 alpha while it grows. The
    // whole sequence ends 100 + 100 + 500 + 260 = 960 ms in.
    ringScale.animateTo(
        targetValue = 1.5f,
        animationSpec = tween(
            500,
            easing = FastOutSlowInEasing
        )
    )
    ringAlpha.animateTo(
        0f,
        animationSpec = tween(260)
    )
}
