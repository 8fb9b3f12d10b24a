/*
 * Serializable request body that pairs a word id with a locally held version number.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When local_version is missing from the input, it decodes as 0.
 */
@Serializable
data class WordContentVersionRequestDto(
    @SerialName("word_id") val wordId: Long,
    @SerialName("local_version") val localVersion: Int = 0,
)
