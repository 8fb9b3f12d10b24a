/*
 * Clears a playing flag after a 1.5-second delay if it was set; unset flags are left alone.
 */
package braneno.app.ui.feature_word_lookup

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun playResetAfterDelay(isPlaying: MutableState<Boolean>) {
    if (isPlaying.value) {
        delay(1_500)
        isPlaying.value = false
    }
}
