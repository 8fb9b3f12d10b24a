/*
 * Serializable pair of a word string and its meaning text.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class WordDerivative(
    val word: String,
    val meaning: String
)
