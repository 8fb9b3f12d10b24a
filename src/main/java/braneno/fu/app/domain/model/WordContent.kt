/*
 * Collects one word's content under wordId: phonetics, media references, definitions, examples,
 * roots and tags, with nested WordDerivative and WordCollocation lists serialized alongside.
 */
package braneno.fu.app.domain.model

import kotlinx.serialization.Serializable

/**
 * Only primaryRoot and contentVersion have defaults, so decoding can omit them and get null and 1.
 */
@Serializable
data class WordContent(
    val wordId: Long,
    val wordName: String,
    val phoneticUS: String?,
    val phoneticUK: String?,
    val audioResources: List<String>,
    val imageUrl: String?,
    val definitions: List<String>,
    val rootAnalysis: List<String>,
    val examples: List<String>,
    val mnemonics: MnemonicData?,
    val derivatives: List<WordDerivative>,
    val collocations: List<WordCollocation>,
    val synonyms: List<String>,
    val rootFamilies: List<String>,
    val pastExamExamples: List<String>,
    val primaryRoot: String? = null,
    val mainRoots: List<String>,
    val tags: List<String>,
    val commonMistakes: List<String>,
    val meaningEvolutions: List<String>,
    val contentVersion: Int = 1
)
