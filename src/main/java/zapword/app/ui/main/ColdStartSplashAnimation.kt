/*
 * Runs the splash entrance as one suspending sequence. It returns only after every launched
 * animation has ended, because coroutineScope waits for its children.
 */
package zapword.app.ui.main

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The splash entrance: the screen fades in, the logo unfolds to rest, then subtitle and footer rise in. */
suspend fun coldStartSplashAnimation(
    rootAlpha: Animatable<Float, AnimationVector1D>,
    logoAlpha: Animatable<Float, AnimationVector1D>,
    logoScaleX: Animatable<Float, AnimationVector1D>,
    logoScaleY: Animatable<Float, AnimationVector1D>,
    subtitleAlpha: Animatable<Float, AnimationVector1D>,
    subtitleOffset: Animatable<Float, AnimationVector1D>,
    footerAlpha: Animatable<Float, AnimationVector1D>,
    footerOffset: Animatable<Float, AnimationVector1D>,
) = coroutineScope {
    // animateTo suspends, so nothing else starts until this 300 ms fade ends.
    rootAlpha.animateTo(1f, tween(300))
    // A medium-bouncy, low-stiffness spring overshoots its target before it settles, so the logo
    // scales past full size and back.
    val logoSpring = spring<Float>(Spring.DampingRatioMediumBouncy, Spring.StiffnessLow)
    launch { logoAlpha.animateTo(1f, tween(400)) }
    launch { logoScaleX.animateTo(1f, logoSpring) }
    launch { logoScaleY.animateTo(1f, logoSpring) }
    // The subtitle starts at 650 ms and the footer at 850 ms, so their tweens end by 1300 ms; the
    // logo spring may run past that.
    delay(350)
    launch { subtitleAlpha.animateTo(1f, tween(450)) }
    launch { subtitleOffset.animateTo(0f, tween(450)) }
    delay(200)
    launch { footerAlpha.animateTo(1f, tween(450)) }
    launch { footerOffset.animateTo(0f, tween(450)) }
}
