/*
 * Suspends while the view model's events are collected, handing each event to a collector built
 * with the speaker and UI state.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.runtime.State
import braneno.ads.app.platform.WordSpeaker

internal suspend fun collectWordDetailEvents(
    viewModel: WordDetailViewModel,
    wordSpeaker: WordSpeaker,
    uiState: State<WordDetailUiState>
) {
    viewModel.events.collect(WordDetailEventCollector(0, wordSpeaker, viewModel, uiState))
}
