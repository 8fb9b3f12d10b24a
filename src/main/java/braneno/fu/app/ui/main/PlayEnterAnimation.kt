package braneno.fu.app.ui.main

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Enter-animation controller */
suspend fun playEnterAnimation(isPageActive: Boolean, playEnter: MutableState<Boolean>) {
    // Inactive pages are reset without waiting, so they replay when shown again.
    if (!isPageActive) {
        playEnter.value = false
        return
    }
    playEnter.value = false
    // Short pause so the reset state is applied before the animation restarts
    delay(40)
    playEnter.value = true
}
