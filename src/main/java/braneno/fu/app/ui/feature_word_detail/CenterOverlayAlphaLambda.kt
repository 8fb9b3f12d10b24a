/*
 * Fades an overlay in over 150 ms, holds it fully opaque for 480 ms, then fades it out over 280
 * ms, about 910 ms in all.
 */
package braneno.fu.app.ui.feature_word_detail

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

internal suspend fun centerOverlayAlphaLambda(overlayAlpha: Animatable<Float, AnimationVector1D>) {
    overlayAlpha.animateTo(
        1f,
        animationSpec = tween(150)
    )
    delay(480)
    overlayAlpha.animateTo(
        0f,
        animationSpec = tween(280)
    )
}
