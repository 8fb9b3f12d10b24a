/*
 * Feeds each message from ToastBus into an AppToastCollector, which is given the display delay and
 * the message and visibility states to update.
 */
package braneno.fu.app.ui.common

import androidx.compose.runtime.MutableState
import braneno.app.ui.common.ToastBus
import braneno.app.ui.common.AppToastCollector

// Collects toast messages until the coroutine is cancelled.
internal suspend fun collectToasts(
    displayDurationMillis: Long,
    currentMessage: MutableState<String>,
    visible: MutableState<Boolean>
) {
    ToastBus.messages.collect(
        AppToastCollector(
            delayMillis = displayDurationMillis,
            messageState = currentMessage,
            visibleState = visible
        )
    )
}
