package braneno.fu.app.ui.feature_vocabulary.list

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import braneno.app.ui.feature_word_detail.WordDetailMode

/**
 * Awaiting happens inside coroutineScope, so if any fetch fails the others are cancelled and the
 * exception propagates.
 */
suspend fun VocabularyListViewModel.loadInitial(
    bid: String,
    userLevel: Int,
    uid: String,
    mode: WordDetailMode,
): VocabularyInitialLoadResult = coroutineScope {
    // Counts, letters and the first page are fetched in parallel
    val totalDeferred = async { wordRepository.getWordCount(userLevel, bid) }
    val masteredDeferred = async { progressRepository.getMasteredCountByLevel(uid, bid, userLevel) }
    val lettersDeferred = async { wordRepository.getAvailableLetters(userLevel, bid).toSet() }
    // Only the first 50 items are loaded here; later pages are loaded separately from offset 50.
    val itemsDeferred = async { loadPageItems(uid, bid, mode, null, 0, 50) }
    val totalCount = totalDeferred.await()
    val masteredCount = masteredDeferred.await()
    val availableLetters = lettersDeferred.await()
    val words = itemsDeferred.await()
    VocabularyInitialLoadResult(
        totalCount = totalCount,
        masteredCount = masteredCount,
        availableLetters = availableLetters,
        words = words,
    )
}
