/*
 * Pairs start and end dates as plain strings; both fields are required when decoding.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class DateRange(
    val startDate: String,
    val endDate: String
)
