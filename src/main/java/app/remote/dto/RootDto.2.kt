package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only explanation is nullable; it stays null when its key is absent.
 */
@Serializable
data class RootDto(
    val root: String = "",
    val meaning: String = "",
    val explanation: String? = null
)
