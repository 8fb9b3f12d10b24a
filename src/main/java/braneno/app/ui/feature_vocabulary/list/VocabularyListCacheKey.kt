/*
 * Identifies a cached list by user, book and mode, compared by value.
 */
package braneno.app.ui.feature_vocabulary.list

import braneno.app.ui.feature_word_detail.WordDetailMode

data class VocabularyListCacheKey(
    val userId: String,
    val bookId: String,
    val mode: WordDetailMode
)
