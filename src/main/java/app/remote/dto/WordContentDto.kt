package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * 后端返回的完整单词内容 JSON 结构。
 */
@Serializable
data class WordContentDto(
    val wordId: Long = 0,
    val wordName: String = "",
    val phoneticUS: String? = null,
    val phoneticUK: String? = null,
    val audioResources: List<AudioResourceDto>? = null,
    val imageUrl: String? = null,
    val definitions: List<DefinitionDto>? = null,
    val tags: List<String>? = null,
    val rootAnalysis: List<String>? = null,
    val mainRoots: List<String>? = null,
    val primaryRoot: String? = null,
    val examples: List<ExampleDto>? = null,
    val mnemonics: MnemonicDto? = null,
    val derivatives: List<DerivativeDto>? = null,
    val collocations: List<String>? = null,
    val synonyms: List<String>? = null,
    val rootFamilies: List<RootFamilyDto>? = null,
    val pastExamExamples: List<ExampleDto>? = null,
    val commonMistakes: List<CommonMistakeDto>? = null,
    val meaningEvolutions: List<String>? = null,
    val contentVersion: Int = 1
)
