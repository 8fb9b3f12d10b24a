package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * The bounds default to 10 and 50, so a missing range or a missing field takes them.
 */
@Serializable
data class IntRangeConfig(
    val start: Int = 10,
    val endInclusive: Int = 50,
)
