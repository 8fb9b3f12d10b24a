package app.model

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
    val definitions: List<Definition>,

    // 标签
    val tags: List<Tag>,

    // 词根分析
    val rootAnalysis: List<RootAnalysis>,

    // 主干信息
    val mainRoots: List<MainRoot>,

    // 例句
    val examples: List<Example>,

    // 助记
    val mnemonics: MnemonicData?,

    // 派生词
    val derivatives: List<Derivative>,

    // 短语搭配
    val collocations: List<Collocation>,

    // 同义词
    val synonyms: List<Synonym>,

    // 词根家族
    val rootFamilies: List<RootFamily>,

    // 真题历年例句
    val pastExamExamples: List<PastExamExample>,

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
