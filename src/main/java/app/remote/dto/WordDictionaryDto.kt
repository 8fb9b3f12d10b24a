package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing any key still decodes; wordId 0 and
 * contentVersion 1 are used when absent.
 */
@Serializable
data class WordDictionaryDto(
    val wordId: Long = 0,
    val wordName: String = "",
    val phonetic: String? = null,
    val definition: String = "",
    val audioUrl: String? = null,
    val contentVersion: Int = 1,
    val updatedAt: Long = 0
)
