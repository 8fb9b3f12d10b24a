/*
 * Maps one word root record from snake_case JSON, with defaults for every field that may be
 * missing.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Variants and meanings are held as plain strings defaulting to the text "[]" rather than as
 * lists; contentVersion defaults to 1 and isDeleted to false.
 */
@Serializable
data class WordRootContentDto(
    @SerialName("root_id")
    val rootId: String = "",
    val root: String = "",
    val variants: String = "[]",
    val type: String = "",
    val category: String = "",
    val meanings: String = "[]",
    val origin: String? = null,
    @SerialName("memory_tip")
    val memoryTip: String? = null,
    @SerialName("content_version")
    val contentVersion: Int = 1,
    @SerialName("is_deleted")
    val isDeleted: Boolean = false
)
