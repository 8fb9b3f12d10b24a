/*
 * Resets shared drag state in place by emptying slot bounds and token offsets and setting the
 * dragging token id to null.
 */
package braneno.fu.app.ui.feature_review

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

fun clearTransientState(
    slotBounds: SnapshotStateMap<Int, Rect>,
    tokenOffsets: SnapshotStateMap<String, Offset>,
    draggingTokenId: MutableState<String?>
) {
    slotBounds.clear()
    tokenOffsets.clear()
    draggingTokenId.value = null
}
