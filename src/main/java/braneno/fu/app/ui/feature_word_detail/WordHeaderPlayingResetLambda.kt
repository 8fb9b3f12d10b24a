/*
 * Clears a playing flag 1.5 s after a call that found it true; a false flag is left untouched.
 */
package braneno.fu.app.ui.feature_word_detail

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun wordHeaderPlayingResetLambda(localPlaying: MutableState<Boolean>) {
    if (localPlaying.value) {
        delay(1500L)
        localPlaying.value = false
    }
}
