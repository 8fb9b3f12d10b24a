package braneno.app.ui.feature_word_detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import braneno.ads.app.platform.WordSoundPlayer
import braneno.ads.app.platform.WordSpeaker

/**
 * Plays the view model's audio actions through the speaker, which speaks the text when a URL
 * fails; runs until the calling coroutine is cancelled.
 */
internal suspend fun collectNavigationEvents(
    viewModel: WordDetailViewModel,
    wordSpeaker: WordSpeaker,
    uiState: State<WordDetailUiState>
) {
    viewModel.events.collect(WordDetailEventCollector(1, wordSpeaker, viewModel, uiState))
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
    // The group-complete sound is queued before the dialog opens, so the cue is not delayed by
    // the dialog.
    viewModel.navigationEvents.collect(GroupCompleteCollector(feedbackSoundPlayer, showCompletionDialog))
}

internal fun launchInitialize(
    viewModel: WordDetailViewModel,
    mode: String,
    wordId: Long?
) {
    viewModel.viewModelScope.launch { viewModel.load(mode, wordId) }
}
