/*
 * Plays the center overlay effect on seven caller-owned Animatables. It first resets each one to a
 * fixed start value, then launches each property's step function as its own child of the receiver
 * scope, so they animate in parallel. The caller is notified after a fixed 800 ms.
 */
package braneno.fu.app.ui.feature_word_detail

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.centerOverlayAnimationLambda(
    overlayAlpha: Animatable<Float, AnimationVector1D>,
    iconScale: Animatable<Float, AnimationVector1D>,
    glowScale: Animatable<Float, AnimationVector1D>,
    ringScale: Animatable<Float, AnimationVector1D>,
    ringAlpha: Animatable<Float, AnimationVector1D>,
    translateY: Animatable<Float, AnimationVector1D>,
    rotation: Animatable<Float, AnimationVector1D>,
    onFinished: () -> Unit
) {
    // Snapping first makes every replay start from the same pose, even if an earlier run left
    // values partway through an animation.
    overlayAlpha.snapTo(0f)
    iconScale.snapTo(0.72f)
    glowScale.snapTo(0.82f)
    ringScale.snapTo(0.72f)
    ringAlpha.snapTo(0f)
    translateY.snapTo(22f)
    rotation.snapTo(0f)

    launch {
        centerOverlayAlphaLambda(overlayAlpha)
    }
    launch {
        centerOverlayIconScaleLambda(iconScale)
    }
    launch {
        centerOverlayGlowLambda(glowScale)
    }
    launch {
        centerOverlayRingLambda(ringAlpha, ringScale)
    }
    launch {
        centerOverlayTranslateLambda(translateY)
    }
    launch {
        centerOverlayRotationLambda(rotation)
    }

    // The 800 ms wait is not tied to the children, so onFinished fires before the roughly 910 ms
    // alpha sequence has ended.
    delay(800)
    onFinished()
}
