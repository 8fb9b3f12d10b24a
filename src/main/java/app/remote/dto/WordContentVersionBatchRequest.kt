package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * items is required and has no default, so an empty batch must be sent as an empty list.
 */
@Serializable
data class WordContentVersionBatchRequest(
    val items: List<String>
)
