package app.model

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
    val audioResources: List<String>,    // 发音资源列表
    val imageUrl: String?,               // 图片资源地址
    
    // 内容分析
    val definitions: List<String>?,      // 单词释义
    val rootAnalysis: List<String>,      // 词根解析
    val examples: List<String>,          // 例句示例
    val mnemonics: MnemonicData?,        // 助记数据
    
    // 扩展信息
    val derivatives: List<String>,       // 派生词
    val collocations: List<String>,      // 常见搭配
    val synonyms: List<String>,          // 近义词
    val rootFamilies: List<String>,      // 同根族词

    val pastExamExamples: List<String>,  // 真题例句
    // 元数据信息
    val primaryRoot: String? = null,
    val mainRoots: List<String>,         // 主要词根列表
    val tags: List<String>,              // 词汇标签
    val commonMistakes: List<String>,    // 常错词汇(易混淆词)
    val meaningEvolutions: List<String>, // 词义演变数据
    
    // 版本信息
    val contentVersion: Int = 1          // 内容版本
)
