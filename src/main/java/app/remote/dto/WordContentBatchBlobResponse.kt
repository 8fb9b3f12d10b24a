/*
 * Batch reply that describes how word blobs are packaged, gives paging and count metadata, and
 * carries the WordContentBlobDto entries.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Format and compression default to json and gzip, while missingWordIds and words are nullable and
 * default to null rather than empty lists.
 */
@Serializable
data class WordContentBatchBlobResponse(
    val format: String = "json",
    val compression: String = "gzip",
    val encryption: String = "",
    @SerialName("key_id") val keyId: String = "",
    val version: Int = 1,
    @SerialName("latest_version") val latestVersion: Int = 1,
    @SerialName("requested_count") val requestedCount: Int = 0,
    @SerialName("returned_count") val returnedCount: Int = 0,
    @SerialName("has_more") val hasMore: Boolean = false,
    @SerialName("missing_word_ids") val missingWordIds: List<Long>? = null,
    val words: List<WordContentBlobDto>? = null
)
