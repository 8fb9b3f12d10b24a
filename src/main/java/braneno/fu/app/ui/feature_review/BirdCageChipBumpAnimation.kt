/*
 * Plays a three-step bump on a float Animatable, moving to -18, then 12, then 0, over 185 ms after
 * snapping to zero.
 */
package braneno.fu.app.ui.feature_review

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

suspend fun animateBirdCageChipBump(bumpKey: Int, bump: Animatable<Float, AnimationVector1D>) {
    // Non-positive keys skip the bump entirely.
    if (bumpKey <= 0) return
    bump.snapTo(0f)
    bump.animateTo(-18f, tween(55, easing = LinearEasing))
    bump.animateTo(12f, tween(70, easing = LinearEasing))
    bump.animateTo(0f, tween(60, easing = LinearEasing))
}
