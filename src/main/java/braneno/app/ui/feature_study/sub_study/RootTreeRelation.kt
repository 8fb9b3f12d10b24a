package braneno.app.ui.feature_study.sub_study

/**
 * 根树中的一条关系（from → to），附带构词公式与结果文本。
 */
data class RootTreeRelation(
    val from: String,
    val to: String,
    val formula: String,
    val result: String,
    val tone: RootTreeTone,
    val wordLevels: List<String> = emptyList(),
)
