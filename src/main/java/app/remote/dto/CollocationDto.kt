/*
 * Serializable phrase-and-meaning entry; every field has a default, so absent JSON keys still
 * decode.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CollocationDto(
    val phrase: String = "",
    val meaning: String = "",
    @SerialName("exam_types")
    val examTypes: List<String>? = null,
    val importance: Int = 0
)
