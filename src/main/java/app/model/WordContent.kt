package app.model

import braneno.fu.app.domain.model.ExamSpecificDefinition
import braneno.fu.app.domain.model.WordCollocation
import braneno.fu.app.domain.model.WordExampleSentence
import braneno.fu.app.domain.model.WordPastExamExample
import braneno.fu.app.domain.model.WordSynonym
import kotlinx.serialization.Serializable

/**
 * 单词内容整合数据类
 */
@Serializable
data class WordContent(
    // 基础信息
    val wordId: Long,                    // 单词ID
    val wordName: String,                // 单词名
    val phoneticUS: String?,             // 美式音标
    val phoneticUK: String?,             // 英式音标
    val audioResources: List<AudioResource>,    // 发音资源列表
    val imageUrl: String?,               // 图片资源地址
    
    // 内容分析
    val definitions: List<ExamSpecificDefinition>?,      // 单词释义
    val rootAnalysis: List<WordRootInfo>,      // 词根解析
    val examples: List<WordExampleSentence>,          // 例句示例
    val mnemonics: MnemonicData?,        // 助记数据
    
    // 扩展信息
    val derivatives: List<WordDerivative>,       // 派生词
    val collocations: List<WordCollocation>,      // 常见搭配
    val synonyms: List<WordSynonym>,          // 近义词
    val rootFamilies: List<WordRootFamily>,      // 同根族词

    val pastExamExamples: List<WordPastExamExample>,  // 真题例句
    // 元数据信息
    val primaryRoot: String? = null,
    val mainRoots: List<String>,         // 主要词根列表
    val tags: List<String>,              // 词汇标签
    val commonMistakes: List<CommonMistake>,    // 常错词汇(易混淆词)
    val meaningEvolutions: List<MeaningEvolution>, // 词义演变数据
    
    // 版本信息
    val contentVersion: Int = 1          // 内容版本
)
