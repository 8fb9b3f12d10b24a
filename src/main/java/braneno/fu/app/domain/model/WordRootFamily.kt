/*
 * Serializable pair of a related word and its meaning.
 */
package braneno.fu.app.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class WordRootFamily(
    val word: String,
    val meaning: String
)
