/*
 * Serializable root with its meaning; explanation is optional and defaults to null.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class WordRootInfo(
    val root: String,
    val meaning: String,
    val explanation: String? = null
)
