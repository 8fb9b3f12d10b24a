package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 服务器返回的单词内容（字段平铺在单词对象内）。
 *
 * 所有字段都有默认值，防 payload 缺字导致下载解析失败。
 */
@Serializable
data class WordContentDto(
    @SerialName("word_id") val wordId: Long = 0,
    @SerialName("word_name") val wordName: String = "",

    @SerialName("phonetic_us") val phoneticUS: String? = null,
    @SerialName("phonetic_uk") val phoneticUK: String? = null,
    @SerialName("audio_resources") val audioResources: List<AudioResourceDto>? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    val definitions: List<DefinitionDto>? = null,
    val tags: List<String>? = null,
    @SerialName("root_analysis") val rootAnalysis: List<RootDto>? = null,
    @SerialName("main_roots") val mainRoots: List<String>? = null,
    @SerialName("primary_root") val primaryRoot: String? = null,
    val examples: List<ExampleDto>? = null,
    val mnemonics: MnemonicDto? = null,
    val derivatives: List<DerivativeDto>? = null,
    val collocations: List<CollocationDto>? = null,
    val synonyms: List<SynonymDto>? = null,
    @SerialName("root_families") val rootFamilies: List<RootFamilyDto>? = null,

    @SerialName("past_exam_examples") val pastExamExamples: List<PastExamDto>? = null,
    @SerialName("common_mistakes") val commonMistakes: List<CommonMistakeDto>? = null,
    @SerialName("meaning_evolutions") val meaningEvolutions: List<MeaningEvolutionDto>? = null,

    @SerialName("content_version") val contentVersion: Int = 1,
)
