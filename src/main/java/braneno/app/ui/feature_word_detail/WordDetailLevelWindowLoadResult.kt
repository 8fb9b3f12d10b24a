/*
 * A page of plan word refs plus offset, total and more flag.
 */
package braneno.app.ui.feature_word_detail

internal data class WordDetailLevelWindowLoadResult(
    val refs: List<PlanWordRef>,
    val nextOffset: Int,
    val totalCount: Int,
    val hasMore: Boolean,
)
