package braneno.fu.app.ui.feature_review

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * Resets the drag state and clears the shake target.
 */
fun resetDragState(
    dragging: MutableState<Boolean>,
    dragOffset: MutableState<Offset>,
    dragPointerRootPos: MutableState<Offset>,
    shakeTargetWordId: MutableState<Long?>
) {
    // Clears drag flag, both offsets and the shake target together so no stale pointer position
    // survives.
    dragging.value = false
    dragOffset.value = Offset.Zero
    dragPointerRootPos.value = Offset.Zero
    shakeTargetWordId.value = null //reset shake target
}
