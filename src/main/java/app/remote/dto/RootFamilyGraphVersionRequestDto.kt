package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field has a default; localVersion starts at zero when unset.
 */
@Serializable
data class RootFamilyGraphVersionRequestDto(
    val root: String = "",
    val localVersion: Int = 0,
)
