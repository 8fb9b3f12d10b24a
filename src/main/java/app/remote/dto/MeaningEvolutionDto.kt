package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * 带 [order] 的词义演变 DTO。
 */
@Serializable
data class MeaningEvolutionDto(
    val order: Int = 0,
    val meaning: String = "",
    val example: String = ""
)
