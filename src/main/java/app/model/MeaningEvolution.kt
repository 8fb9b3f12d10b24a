package app.model

import kotlinx.serialization.Serializable

/**
 * 词义演变
 */
@Serializable
data class MeaningEvolution(
    val order: Int,
    val meaning: String,
    val example: String
)
