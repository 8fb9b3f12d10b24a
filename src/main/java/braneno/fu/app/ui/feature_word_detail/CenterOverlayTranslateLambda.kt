/*
 * Eases the vertical offset from its current value to 0 over 220 ms, so the starting offset of 22
 * set by the overlay sequence dies away.
 */
package braneno.fu.app.ui.feature_word_detail

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun centerOverlayTranslateLambda(translateY: Animatable<Float, AnimationVector1D>) {
    translateY.animateTo(
        targetValue = 0f,
        animationSpec = tween(
            220,
            easing = FastOutSlowInEasing
        )
    )
}
