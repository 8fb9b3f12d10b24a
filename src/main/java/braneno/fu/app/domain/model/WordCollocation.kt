/*
 * Serializable value holding a phrase, its meaning, exam labels and importance.
 */
package braneno.fu.app.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class WordCollocation(
    val phrase: String,
    val meaning: String,
    val examTypes: List<String>,
    val importance: Int
)
