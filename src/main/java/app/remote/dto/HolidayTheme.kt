/*
 * Describes a holiday theme; no field has a default, so decoding fails whenever any key, including
 * validDateRange, is absent.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class HolidayTheme(
    val themeId: String,
    val themeName: String,
    val themeColor: String,
    val backgroundImage: String,
    val iconPack: String,
    val validDateRange: DateRange
)
