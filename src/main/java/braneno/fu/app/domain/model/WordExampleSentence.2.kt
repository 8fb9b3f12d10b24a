package braneno.fu.app.domain.model

import kotlinx.serialization.Serializable

/**
 * Example sentence; definitionIds links it to definitions and defaults to an empty list.
 */
@Serializable
data class WordExampleSentence(
    val id: String = "", 
    val english: String,
    val chinese: String,
    val examTypes: List<String>,
    val definitionIds: List<String> = emptyList(),
    val url: String
)
