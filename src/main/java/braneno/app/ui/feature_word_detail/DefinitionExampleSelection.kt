package braneno.app.ui.feature_word_detail

import braneno.fu.app.domain.model.ExamSpecificDefinition
import braneno.fu.app.domain.model.WordExampleSentence
import braneno.fu.app.domain.model.WordPastExamExample

/**
 * 定义例句选择结果。
 */
data class DefinitionExampleSelection(
    val selectedDefinitionId: String?,
    val visibleDefinitions: ArrayList<ExamSpecificDefinition>,
    val visibleExamples: ArrayList<WordExampleSentence>,
    val visibleExampleSourceIndices: ArrayList<Int>,
    val visibleExampleInitialIndex: Int,
    val visiblePastExamExamples: ArrayList<WordPastExamExample>
)
