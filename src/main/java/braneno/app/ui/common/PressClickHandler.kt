/*
 * Drives a pointerInput modifier. pressedState turns true when a finger goes down and false once
 * it is released or the gesture is cancelled. onClick runs only for a completed tap.
 */
package braneno.app.ui.common

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class PressClickHandler(
    val pressedState: MutableState<Boolean>,
    val onClick: () -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onPress = {
                pressedState.value = true
                tryAwaitRelease()
                pressedState.value = false
            },
            onTap = { onClick() }
        )
    }
}
