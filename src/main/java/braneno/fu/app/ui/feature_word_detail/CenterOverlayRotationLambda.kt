/*
 * Swings the rotation to -12, overshoots back to 4, then settles at 0. The three steps run in
 * sequence for 160 + 120 + 140 = 420 ms.
 */
package braneno.fu.app.ui.feature_word_detail

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun centerOverlayRotationLambda(rotation: Animatable<Float, AnimationVector1D>) {
    rotation.animateTo(
        targetValue = -12f,
        animationSpec = tween(
            160,
            easing = FastOutSlowInEasing
        )
    )
    rotation.animateTo(
        4f,
        animationSpec = tween(120)
    )
    rotation.animateTo(
        0f,
        animationSpec = tween(140)
    )
}
