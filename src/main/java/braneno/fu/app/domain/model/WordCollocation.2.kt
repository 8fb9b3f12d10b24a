package braneno.fu.app.domain.model

import kotlinx.serialization.Serializable

/**
 * Phrases or collocations for the word.
 */
@Serializable
data class WordCollocation(
    val phrase: String,
    val meaning: String,
    val examTypes: List<String>,
    val importance: Int
)
