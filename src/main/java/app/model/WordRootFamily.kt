/*
 * Serializable word and meaning pair, shaped like WordDerivative but a separate type.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class WordRootFamily(
    val word: String,
    val meaning: String
)
