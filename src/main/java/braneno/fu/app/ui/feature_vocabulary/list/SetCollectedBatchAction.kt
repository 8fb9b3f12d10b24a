package braneno.fu.app.ui.feature_vocabulary.list

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.flow.update
import braneno.fu.app.data.repository.impl.WordRepositoryImpl
import braneno.app.ui.feature_word_detail.WordDetailMode

/**
 * Sets or clears the collected flag for each word in the batch, then patches the loaded list and
 * counts in place.
 */
internal class SetCollectedBatchAction(
    private val viewModel: VocabularyListViewModel,
    private val wordIds: Set<Long>,
    private val bookId: String,
    private val userId: String,
    private val isCollected: Boolean
) {
    @OptIn(ExperimentalTime::class)
    suspend fun run() {
        // Every row in the batch gets the same timestamp.
        val updatedAt = Clock.System.now().toEpochMilliseconds()
        wordIds.forEach { wordId ->
            val bookWord = (viewModel.wordRepository as WordRepositoryImpl)
                .bookCatalogStore.findBookWord(bookId, wordId)
                ?: return@forEach
            val existing = viewModel.progressRepository.getWordProgress(userId, bookId, wordId)
                ?: viewModel.placeholderWord(bookWord, userId)
            viewModel.progressRepository.save(
                existing.copy(
                    userId = userId,
                    bookId = bookId,
                    wordId = bookWord.wordId,
                    wordLevel = bookWord.wordLevel,
                    sortOrder = bookWord.sortOrder,
                    primaryRoot = bookWord.primaryRoot,
                    isCollected = isCollected,
                    updatedAt = updatedAt
                )
            )
        }
        // Sync is requested once after all upserts, not once per word.
        viewModel.userProgressSyncManager.markChanged("vocabulary_list_collect")
        viewModel.stateFlow.update { current ->
            val isFavoritesMode = current.mode == WordDetailMode.FAVORITES
            // Uncollecting in favorites mode removes the rows, and the counts are recomputed from
            // the loaded words only. For example, removing 1 of 3 loaded words gives totalCount 2.
            val nextWords = if (isFavoritesMode && !isCollected) {
                current.words.filter { it.itemId !in wordIds }
            } else {
                current.words.map { word ->
                    if (word.itemId in wordIds) word.copy(isStarred = isCollected) else word
                }
            }
            current.copy(
                words = nextWords,
                totalCount = if (isFavoritesMode) nextWords.size else current.totalCount,
                learnedCount = if (isFavoritesMode) nextWords.count { it.isKnown } else current.learnedCount,
                hasWords = if (isFavoritesMode) nextWords.isNotEmpty() else current.totalCount > 0
            )
        }
    }
}
