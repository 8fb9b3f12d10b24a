/*
 * Wraps a drag callback as a pointer input handler for Compose gesture detection.
 */
package braneno.app.ui.feature_wordring

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Detects drag gestures and hands each consumed change to [body].
class DragGestureHandler(val body: (change: PointerInputChange, dragAmount: Offset) -> Unit) : PointerInputEventHandler {
    /**
     * Only onDrag is given to detectDragGestures, so drag start, end and cancel make no call; each
     * change is consumed before [body] receives it.
     */
    override suspend fun PointerInputScope.invoke() = detectDragGestures(
        onDrag = { change, dragAmount ->
            change.consume()
            body(change, dragAmount)
        }
    )
}
