/*
 * Runs an 880 ms glow wave from 0 to 1 once the pager settles on the target page, flagging
 * animation while it runs.
 */
package braneno.fu.app.ui.main

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

/** Glow-wave controller */
suspend fun onboardingGlowAnimation(
    targetPage: Int,
    settledPage: Int,
    glowProgress: Animatable<Float, AnimationVector1D>,
    isAnimating: MutableState<Boolean>,
    backgroundPage: MutableState<Int>
) {
    // Mid-scroll, the flag stays true and no glow runs until settled.
    if (targetPage != settledPage) {
        isAnimating.value = true
        return
    }
    backgroundPage.value = settledPage

    // With startFraction 1, the glow always restarts from 0.
    val startFraction = 1f
    glowProgress.snapTo(1f - startFraction)

    isAnimating.value = true
    glowProgress.animateTo(1f, tween(880, easing = FastOutSlowInEasing))
    isAnimating.value = false
}
