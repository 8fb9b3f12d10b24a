package braneno.app.ui.feature_word_detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import braneno.ads.app.platform.WordSoundPlayer
import braneno.ads.app.platform.WordSpeaker

internal suspend fun collectNavigationEvents(
    viewModel: WordDetailViewModel,
    wordSpeaker: WordSpeaker,
    uiState: State<WordDetailUiState>
) {
    viewModel.navigationEvents.collect { event ->
        when (event) {
            // Play requests are spoken here; every other event goes back to the view model.
            is NavigationEvent.Play -> {
                // Skipped requests end only this event; returning from collect keeps the collector
                // running for later events.
                if (shouldIgnorePlayNavigation(event.wordId, uiState)) {
                    return@collect
                }
                // The state is read once so the word text and both translations come from the same
                // snapshot.
                val current = uiState.value
                wordSpeaker.playWord(
                    phrase = event.phrase,
                    wordForSpeech = current.words.firstOrNull { it.id == event.wordId }?.word.orEmpty(),
                    wordId = event.wordId,
                    wordTranslations = listOf(current, current.secondaryLanguageState).mapNotNull { word ->
                        word.translation?.let { word.languageId to it }
                    },
                    onSpeechUnavailable = {}
                )
            }
            else -> viewModel.handleNavigationEvent(event)
        }
    }
}

/**
 * Runs until the calling coroutine is cancelled, because collect on the flow suspends for its
 * whole life.
 */
internal suspend fun collectAudioEvents(
    viewModel: WordDetailViewModel,
    feedbackSoundPlayer: WordSoundPlayer,
    showCompletionDialog: MutableState<Boolean>
) {
    viewModel.audioEvents.collect { event ->
        when (event) {
            is WordDetailAudioEvent.WordSelected -> {
                feedbackSoundPlayer.play(WordFeedbackSound.SELECT)
            }

            is WordDetailAudioEvent.GroupCompleted -> {
                feedbackSoundPlayer.play(WordFeedbackSound.GROUP_COMPLETE)
                // The sound starts before the dialog opens, so the cue is not delayed by the
                // dialog.
                showCompletionDialog.value = true
            }
        }
    }
}

internal fun launchInitialize(
    viewModel: WordDetailViewModel,
    mode: String,
    wordId: Long?
) {
    viewModel.initialize(mode, wordId)
}
