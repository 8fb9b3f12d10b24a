package braneno.app.ui.feature_word_detail

/**
 * 五元组容器。
 */
internal data class Quintuple(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Float
)
