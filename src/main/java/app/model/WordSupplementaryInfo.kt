package app.model

import braneno.fu.app.domain.model.ExamSpecificDefinition
import braneno.fu.app.domain.model.WordCollocation
import braneno.fu.app.domain.model.WordExampleSentence
import braneno.fu.app.domain.model.WordPastExamExample
import braneno.fu.app.domain.model.WordSynonym
import kotlinx.serialization.Serializable

/**
 * 单词补充信息（完整词书数据聚合）
 */
@Serializable
data class WordSupplementaryInfo(
    // 基础信息
    val wordId: Long,
    val wordName: String,
    val phoneticUS: String?,
    val phoneticUK: String?,
    val audioResources: List<AudioResource>,
    val imageUrl: String?,

    // 释义
    val definitions: List<ExamSpecificDefinition>,

    // 标签
    val tags: List<String>,

    // 词根分析
    val rootAnalysis: List<WordRootInfo>,

    // 主干信息
    val mainRoots: List<String>,

    // 例句
    val examples: List<WordExampleSentence>,

    // 助记
    val mnemonics: MnemonicData?,

    // 派生词
    val derivatives: List<WordDerivative>,

    // 短语搭配
    val collocations: List<WordCollocation>,

    // 同义词
    val synonyms: List<WordSynonym>,

    // 词根家族
    val rootFamilies: List<WordRootFamily>,

    // 真题历年例句
    val pastExamExamples: List<WordPastExamExample>,

    // 常见错误示例
    val commonMistakes: List<CommonMistake>,

    // 词义演变
    val meaningEvolutions: List<MeaningEvolution>,

    val primaryRoot: String? = null,

    // 单词学习记录信息
    val bookId: String = "",
    val wordLevel: Int = 1,
    val isCollected: Boolean = false,
    val easinessFactor: Double = 2.5,
    val interval: Int = 0,
    val repetitionCount: Int = 0,
    val masteryScore: Int = 0,
    val consecutiveCorrect: Int = 0,
    val lastReviewTime: Long? = null,
    val nextReviewTime: Long? = null,
    val userNotes: String? = null
)
