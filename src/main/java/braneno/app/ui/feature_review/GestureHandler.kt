/*
 * Adapts a tap or drag callback to Compose pointer input, with the gesture kind chosen by the mode
 * number. Each gesture reports its starting offset to onGesture and, when a press state is given,
 * marks it pressed.
 */
package braneno.app.ui.feature_review

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class GestureHandler(
    key: Int,
    onGesture: (Offset) -> Unit,
    pressState: MutableState<Boolean?>?,
    mode: Int
) : PointerInputEventHandler {
    private val mode = mode
    private val key = key
    private val onGesture = onGesture
    private val pressState = pressState

    /**
     * A tap sets the press state to true, runs the callback, then sets it back to false. A drag
     * sets it to true on start and marks every move consumed.
     */
    override suspend fun PointerInputScope.invoke() {
        when (mode) {
            // Mode 0 listens for taps, any other mode for drags
            0 -> detectTapGestures(
                onTap = { offset ->
                    pressState?.value = true
                    onGesture(offset)
                    pressState?.value = false
                }
            )
            else -> detectDragGestures(
                onDragStart = { offset ->
                    pressState?.value = true
                    onGesture(offset)
                },
                onDrag = { change, _ -> change.consume() }
            )
        }
    }
}
