package braneno.app.ui.feature_word_detail

/**
 * Plan loading outcome; the defaults give an empty, error-free window, so only mode and planRefs
 * must be supplied.
 */
data class WordDetailPlanLoadResult(
    val mode: WordDetailMode,
    val planRefs: List<PlanWordRef>,
    val completedWordIds: Set<String> = emptySet(),
    val completedPrimaryRootsCore: Set<String> = emptySet(),
    val initialIndex: Int = 0,
    val sessionStartOrderIndex: Int = 0,
    val sessionEndOrderExclusive: Int = 0,
    val levelWindowStartOffset: Int = 0,
    val levelWindowNextOffset: Int = 0,
    val levelWindowTotalCount: Int = 0,
    val hasMoreLevelWindow: Boolean = false,
    val errorMessage: String? = null
)
