package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * variants and meanings hold JSON array text, defaulting to "[]" so parsing an absent value yields
 * an empty list.
 */
@Serializable
data class WordRootContentDto(
    val rootId: String = "",
    val root: String = "",
    val variants: String = "[]",
    val type: String = "",
    val category: String = "",
    val meanings: String = "[]",
    val origin: String? = null,
    val memoryTip: String? = null,
    val contentVersion: Int = 1,
    val isDeleted: Boolean = false
)
