package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Unlike the other configs, enabled defaults to false, so an absent notice stays off.
 */
@Serializable
data class RemoteNoticeConfigData(
    val enabled: Boolean = false,
    val version: Int = 0,
    val title: String = "",
    val content: String = "",
    val level: String = "info",
    val dismissible: Boolean = true
)
