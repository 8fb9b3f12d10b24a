/*
 * Decides where a released sheet ends up: dismissed when dragged or flung far enough, otherwise
 * animated back to offset 0 over 220 ms.
 */
package braneno.fu.app.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun settleSheet(
    sheetOffsetY: Animatable<Float, AnimationVector1D>,
    dismissDistanceThreshold: Float,
    velocity: Float,
    dismissVelocityThreshold: Float,
    scope: CoroutineScope,
    onDismiss: () -> Unit,
    internalVisible: MutableState<Boolean>
) {
    // Both comparisons are strict: with a threshold of 200, an offset of exactly 200 and a
    // velocity below its threshold sends the sheet back.
    val shouldDismiss = sheetOffsetY.value > dismissDistanceThreshold || velocity > dismissVelocityThreshold
    if (shouldDismiss) {
        scope.launch { dismissWithAnimation(onDismiss, internalVisible) }
    } else {
        sheetOffsetY.animateTo(0f, animationSpec = tween(durationMillis = 220))
    }
}
