/*
 * Scales a bottom-navigation icon: unselected items snap to 1, selected ones pop to 1.35 then
 * spring back.
 */
package braneno.app

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

suspend fun animateBottomNavScale(selected: Boolean, scale: Animatable<Float, AnimationVector1D>) {
    if (!selected) {
        scale.snapTo(1f)
        return
    }
    scale.animateTo(1.35f, animationSpec = tween(durationMillis = 120, easing = FastOutSlowInEasing))
    // Runs only after the tween's suspend ends, so the bounce starts from the peak.
    scale.animateTo(1f, animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500f))
}
