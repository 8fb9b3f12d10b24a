/*
 * Waits 1.5 seconds, then clears the playing flag; a false flag returns at once.
 */
package braneno.fu.app.ui.feature_review

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun resetPlayingAfterDelay(isPlaying: MutableState<Boolean>) {
    if (isPlaying.value) {
        delay(1500)
        isPlaying.value = false
    }

}
