/*
 * Plays a looked-up word's pronunciation by fetching audio for the payload's URL and playing the
 * local path it returns, or by falling back to speaking the word name. The fetch runs before
 * either branch.
 */
package braneno.app.ui.feature_word_lookup

import androidx.compose.runtime.MutableState
import braneno.app.domain.usecase.WordLookupPayload
import braneno.app.ui.feature_word_detail.WordAudioRepository
import braneno.ads.app.platform.WordSpeaker

private suspend fun speakDetailWord(
    audioCoordinator: WordAudioRepository,
    detail: WordLookupPayload,
    wordSpeaker: WordSpeaker,
    playRequest: MutableState<Int>,
) {
    // A zero request value skips both fetching and playback.
    if (playRequest.value == 0) return
    val localPath = audioCoordinator.fetchAudio(detail.audioUrl.orEmpty(), detail.wordName)
    // A null or blank path falls back to text-to-speech.
    if (localPath?.isNotBlank() == true) {
        wordSpeaker.playUrl(localPath, detail.wordName)
    } else {
        wordSpeaker.speak(detail.wordName)
    }
}
