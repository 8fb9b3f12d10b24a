package braneno.app.ui.feature_word_detail

import braneno.fu.app.domain.model.WordExampleSentence
import braneno.fu.app.domain.model.WordPastExamExample

/**
 * 定义例句选择结果。
 */
internal data class DefinitionExampleSelection(
    val selectedDefinitionId: String?,
    val visibleDefinitions: ArrayList<Any>,
    val visibleExamples: ArrayList<WordExampleSentence>,
    val visibleExampleSourceIndices: ArrayList<Int>,
    val visibleExampleInitialIndex: Int,
    val visiblePastExamExamples: ArrayList<WordPastExamExample>
)
