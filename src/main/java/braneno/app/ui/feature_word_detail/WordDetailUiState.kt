package braneno.app.ui.feature_word_detail

import app.model.WordSupplementaryInfo
import braneno.app.domain.usecase.WordLookupPayload
import braneno.fu.app.domain.model.ExamSpecificDefinition
import braneno.fu.app.domain.model.WordExampleSentence
import braneno.fu.app.domain.model.WordPastExamExample
import model.RootFamilyMember

/**
 * 单词详情页 UI 状态
 */
data class WordDetailUiState(
    // 数据加载状态
    val isLoading: Boolean,

    // 模式
    val mode: String,

    // 当前单词
    val word: WordSupplementaryInfo?,

    val isVip: Boolean,
    val currentIndex: Int,
    val displayIndex: Int,  // 用于显示的序号
    val totalCount: Int,

    // UI 设置
    val bgColorIndex: Int,
    val fontStyleIndex: Int,
    val fontSizeLevel: Int,

    // 音频状态
    val isPlayingAudio: Boolean,
    val autoPlayEnabled: Boolean,

    // 查词结果
    val lookupResult: WordLookupPayload?,

    // 出题状态
    val isAnswerSubmitting: Boolean,

    // 完成状态
    val isFinished: Boolean,
    val completionEventId: Int,

    // 错误信息
    val error: String?,

    val words: List<WordSupplementaryInfo>,

    // 当前选中的释义 ID
    val selectedDefinitionId: String?,

    val visibleDefinitions: List<ExamSpecificDefinition>,
    val visibleExamples: List<WordExampleSentence>,
    val visibleExampleSourceIndices: List<Int>,
    val visibleExampleInitialIndex: Int,
    val visiblePastExamExamples: List<WordPastExamExample>,

    // 动态词根族群状态
    val dynamicRootFamilies: List<RootFamilyMember>,

    // 动态等级状态
    val activePrimaryRoot: String?,
    val activeWordLevel: Int
)
