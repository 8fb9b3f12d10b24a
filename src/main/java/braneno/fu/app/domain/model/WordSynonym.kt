package braneno.fu.app.domain.model

import kotlinx.serialization.Serializable

/**
 * Contrast note for a synonym: what it focuses on, how it is used and an example.
 */
@Serializable
data class WordSynonym(
    val word: String,
    val focus: String,
    val usage: String,
    val example: String,
    val examTypes: List<String>,
    val priority: Int
)
