/*
 * Gives the icon a pop that overshoots to 1.28, dips to 0.94, rebounds to 1.04 and settles at 1.
 * Each step starts only when the one before it has finished.
 */
package braneno.fu.app.ui.feature_word_detail

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun centerOverlayIconScaleLambda(iconScale: Animatable<Float, AnimationVector1D>) {
    iconScale.animateTo(
        targetValue = 1.28f,
        animationSpec = tween(
            200,
            easing = FastOutSlowInEasing
        )
    )
    // The four tweens run one after another: 200 + 120 + 100 + 80 = 500 ms in total.
    iconScale.animateTo(
        0.94f,
        animationSpec = tween(120, easing = LinearOutSlowInEasing)
    )
    iconScale.animateTo(
        1.04f,
        animationSpec = tween(100)
    )
    iconScale.animateTo(
        1f,
        animationSpec = tween(80)
    )
}
