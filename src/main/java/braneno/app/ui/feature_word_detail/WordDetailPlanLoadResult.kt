package braneno.app.ui.feature_word_detail

/**
 * Plan loading outcome; the defaults give an empty, error-free window, so only mode and plan
 * must be supplied.
 */
internal data class WordDetailPlanLoadResult(
    val mode: WordDetailMode,
    val plan: List<PlanWordRef>,
    val completedWordIds: Set<Long> = emptySet(),
    val completedPrimaryRoots: Set<String> = emptySet(),
    val initialPlanIndex: Int = 0,
    val startOrderIndex: Int = 0,
    val endOrderIndexExclusive: Int = 0,
    val levelStartOffset: Int = 0,
    val levelNextOffset: Int = 0,
    val levelTotalCount: Int = 0,
    val levelHasMore: Boolean = false,
    val statusMessage: String? = null
)
