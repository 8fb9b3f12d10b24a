package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Defaults let partial book payloads decode; version starts at 1 while counts default to zero.
 */
@Serializable
data class VocabularyBookDto(
    val bookId: String = "",
    val name: String = "",
    val description: String? = null,
    val version: Int = 1,
    val totalWords: Int = 0,
    val basicWordsCount: Int = 0,
    val coreWordsCount: Int = 0,
    val extensionWordsCount: Int = 0,
    val updatedAt: Long = 0,
)
