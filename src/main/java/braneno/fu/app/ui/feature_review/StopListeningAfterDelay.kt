/*
 * Clears the playing flag after 1.5 seconds, but only if it was set when called.
 */
package braneno.fu.app.ui.feature_review

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun stopListeningAfterDelay(isPlaying: MutableState<Boolean>) {
    if (isPlaying.value) {
        delay(1500)
        isPlaying.value = false
    }
}
