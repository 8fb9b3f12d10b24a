package braneno.app.ui.feature_word_detail

/**
 * 学习计划中的单词引用。
 */
data class PlanWordRef(
    val wordId: Long,
    val orderIndex: Int,
    val primaryRoot: String?,
    val wordLevel: Int
)
