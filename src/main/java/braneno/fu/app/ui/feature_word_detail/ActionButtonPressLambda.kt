/*
 * Runs press feedback on a caller-owned scale Animatable for as long as a press gesture lasts.
 */
package braneno.fu.app.ui.feature_word_detail

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.PressGestureScope

internal suspend fun PressGestureScope.actionButtonPressLambda(scale: Animatable<Float, AnimationVector1D>) {
    scale.snapTo(1f)
    scale.animateTo(0.82f, animationSpec = tween(80))
    // Suspends until the press is released or cancelled; in either case the spring back to 1 still
    // runs.
    tryAwaitRelease()
    scale.animateTo(
        1f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f)
    )
}
