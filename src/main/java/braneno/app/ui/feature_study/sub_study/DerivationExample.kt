package braneno.app.ui.feature_study.sub_study

/**
 * Holds the ordered steps that lead to a result, plus the meaning of that result.
 */
data class DerivationExample(
    val steps: List<DerivationStep>, // 推导步骤
    val result: String,              // 推导的结论
    val meaning: String             // 结论的含义
)
