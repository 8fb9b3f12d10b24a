/*
 * Serializable vocabulary book metadata with total words and basic, core and extension counts,
 * mapped from snake_case JSON keys.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to defaults: version becomes 1 rather than 0, description null, counts and
 * updatedAt zero.
 */
@Serializable
data class VocabularyBookDto(
    @SerialName("book_id") val bookId: String = "",
    @SerialName("name") val name: String = "",
    @SerialName("description") val description: String? = null,
    @SerialName("version") val version: Int = 1,
    @SerialName("total_words") val totalWords: Int = 0,
    @SerialName("basic_words_count") val basicWordsCount: Int = 0,
    @SerialName("core_words_count") val coreWordsCount: Int = 0,
    @SerialName("extension_words_count") val extensionWordsCount: Int = 0,
    @SerialName("updated_at") val updatedAt: Long = 0L
)
