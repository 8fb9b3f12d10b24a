/*
 * Speaks an entry's word once, then clears the playing flag after a pause.
 */
package braneno.app.ui.feature_wordring

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import braneno.ads.app.platform.WordSpeaker

internal suspend fun playWordOnce(wordSpeaker: WordSpeaker, entry: WordRingEntry, isPlaying: MutableState<Boolean>) {
    // Skips everything unless the flag is set.
    if (isPlaying.component1() != true) return
    wordSpeaker.speak(entry.word)
    delay(1500L)
    // component2 is the state's setter.
    isPlaying.component2().invoke( false)
}
