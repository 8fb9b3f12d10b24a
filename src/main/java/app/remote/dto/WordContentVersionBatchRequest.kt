/*
 * Wraps WordContentVersionRequestDto items in one request body; items has no default.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class WordContentVersionBatchRequest(
    val items: List<WordContentVersionRequestDto>,
)
