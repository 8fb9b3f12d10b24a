/*
 * Clears the visible state, waits 180 ms, then calls onDismiss; cancelling the coroutine during
 * the wait skips onDismiss.
 */
package braneno.fu.app.ui.common

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun dismissWithAnimation(
    onDismiss: () -> Unit,
    internalVisible: MutableState<Boolean>
) {
    internalVisible.value = false
    delay(180)
    onDismiss()
}
