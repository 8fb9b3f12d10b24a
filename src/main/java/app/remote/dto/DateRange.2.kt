package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Both dates are required with no default, so a payload lacking either fails to decode.
 */
@Serializable
data class DateRange(
    val startDate: String,
    val endDate: String
)
