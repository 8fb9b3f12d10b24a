package braneno.fu.app.data.state

/**
 * Learned and mastered word counts of the current book; ProgressState() is the empty progress.
 */
data class ProgressState(
    val masteredCount: Int = 0,
    val learnedCount: Int = 0,
    // 核心、基础、二阶已学数量
    val coreWordsLearned: Int = 0,
    val basicWordsLearned: Int = 0,
    val extensionWordsLearned: Int = 0,
    val coreMasteredCount: Int = 0,
    val basicMasteredCount: Int = 0,
    val extensionMasteredCount: Int = 0,
)
