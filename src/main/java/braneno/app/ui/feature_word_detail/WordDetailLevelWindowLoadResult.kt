package braneno.app.ui.feature_word_detail

/**
 * One page of level window refs; nextOffset is where the next page starts and hasMore tells
 * whether to request it.
 */
data class WordDetailLevelWindowLoadResult(
    val refs: List<WordDetailLevelWindowRef>,
    val nextOffset: Int,
    val totalCount: Int,
    val hasMore: Boolean,
)
