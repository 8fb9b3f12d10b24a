/*
 * Wraps two callbacks in a pointer-input handler that waits for a long press, fires the first
 * callback once as the drag starts, then passes each drag movement delta to the second.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler

internal inline fun dragGestureUpdater(
    crossinline onLongPress: () -> Unit,
    crossinline onDrag: (Offset) -> Unit,
): PointerInputEventHandler = PointerInputEventHandler {
    detectDragGesturesAfterLongPress(
        onDragStart = { onLongPress() },
        onDrag = { _, dragAmount -> onDrag(dragAmount) },
    )
}
