package app.remote.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * missingWordIds and words are nullable with null defaults, so an absent key differs from an empty
 * list.
 */
@Serializable
data class WordContentBatchBlobResponse(
    val format: String = "json",
    val compression: String = "gzip",
    val encryption: String = "",
    val keyId: String = "",
    val version: Int = 1,
    val latestVersion: Int = 1,
    val requestedCount: Int = 0,
    val returnedCount: Int = 0,
    val hasMore: Boolean = false,
    val missingWordIds: List<JsonElement>? = null,
    val words: List<JsonElement>? = null,
)
