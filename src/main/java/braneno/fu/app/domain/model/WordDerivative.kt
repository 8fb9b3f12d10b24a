/*
 * Serializable pair of a derived word and its meaning.
 */
package braneno.fu.app.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class WordDerivative(
    val word: String,
    val meaning: String
)
