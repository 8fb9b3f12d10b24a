/*
 * Example sentence in English and Chinese, tagged with exam types, definition ids and a URL.
 */
package braneno.fu.app.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class WordExampleSentence(
    val id: String = "",
    val english: String,
    val chinese: String,
    val examTypes: List<String>,
    val definitionIds: List<String> = emptyList(),
    val url: String
)
