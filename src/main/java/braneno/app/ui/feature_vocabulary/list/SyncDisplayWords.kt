package braneno.app.ui.feature_vocabulary.list

import androidx.compose.runtime.MutableState

/**
 * Replaces the displayed words with the given list as is, unfiltered.
 */
internal suspend fun syncDisplayWords(words: List<RootWordItem>, displayWords: MutableState<List<RootWordItem>>) {
    displayWords.value = words
}
