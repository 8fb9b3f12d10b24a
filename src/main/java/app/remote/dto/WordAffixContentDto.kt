package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * variants and meanings are JSON array text, so their defaults are the string "[]" and not an
 * empty list.
 */
@Serializable
data class WordAffixContentDto(
    val affixId: String = "",
    val affix: String = "",
    val variants: String = "[]",
    val type: String = "",
    val category: String = "",
    val meanings: String = "[]",
    val origin: String? = null,
    val memoryTip: String? = null,
    val contentVersion: Int = 1,
    val isDeleted: Boolean = false
)
