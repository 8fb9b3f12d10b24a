/*
 * Serializable dictionary entry read from snake_case JSON. Missing keys give id 0, an empty name
 * and definition, a null phonetic and audio URL, content version 1 and timestamp 0.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WordDictionaryDto(
    @SerialName("word_id") val wordId: Long = 0,
    @SerialName("word_name") val wordName: String = "",
    val phonetic: String? = null,
    val definition: String = "",
    @SerialName("audio_url") val audioUrl: String? = null,
    @SerialName("content_version") val contentVersion: Int = 1,
    @SerialName("updated_at") val updatedAt: Long = 0,
)
