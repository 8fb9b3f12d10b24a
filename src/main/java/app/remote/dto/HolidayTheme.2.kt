package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * No defaults: decoding fails unless every field, including validDateRange, is present.
 */
@Serializable
data class HolidayTheme(
    val themeId: String,
    val themeName: String,
    val themeColor: String,
    val backgroundImage: String,
    val iconPack: String,
    val validDateRange: DateRange
)
