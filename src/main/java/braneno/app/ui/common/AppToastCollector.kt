/*
 * Shows each emitted string as a toast through the shared message and visibility states; emit
 * suspends through both delays, so messages appear one at a time.
 */
package braneno.app.ui.common

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class AppToastCollector(
    val delayMillis: Long,
    val messageState: MutableState<String>,
    val visibleState: MutableState<Boolean>,
) : FlowCollector<String> {
    suspend fun showToast(message: String) {
        messageState.value = message
        visibleState.value = true
        delay(delayMillis)
        visibleState.value = false
        // With delayMillis 2000, each message occupies 2180 ms.
        delay(180)
    }

    override suspend fun emit(value: String) = showToast(value)
}
