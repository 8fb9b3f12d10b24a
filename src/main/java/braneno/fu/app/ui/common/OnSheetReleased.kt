/*
 * Handles the end of a drag on the sheet from non-suspending code by launching a coroutine in the
 * caller's scope, which decides between dismissing the sheet and moving it back to rest.
 */
package braneno.fu.app.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Called when the drag ends; settles the sheet in the given scope.
internal fun onSheetReleased(
    scope: CoroutineScope,
    velocity: Float,
    sheetOffsetY: Animatable<Float, AnimationVector1D>,
    dismissDistanceThreshold: Float,
    dismissVelocityThreshold: Float,
    onDismiss: () -> Unit,
    internalVisible: MutableState<Boolean>
) {
    // The same scope is passed on so settleSheet can launch the dismissal as a coroutine of its
    // own.
    scope.launch {
        settleSheet(
            sheetOffsetY = sheetOffsetY,
            dismissDistanceThreshold = dismissDistanceThreshold,
            velocity = velocity,
            dismissVelocityThreshold = dismissVelocityThreshold,
            scope = scope,
            onDismiss = onDismiss,
            internalVisible = internalVisible
        )
    }
}
