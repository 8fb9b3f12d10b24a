package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Both bounds default to 0, so a missing range deserializes to the single value 0.
 */
@Serializable
data class IntRangeConfig(
    val start: Int = 0,
    val endInclusive: Int = 0,
)
