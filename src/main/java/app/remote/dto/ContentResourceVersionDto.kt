/*
 * Serializable version and download details for one content resource, using snake_case JSON keys.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys decode as empty, zero, null or "incremental".
 */
@Serializable
data class ContentResourceVersionDto(
    val type: String = "",
    @SerialName("latest_version") val latestVersion: Int = 0,
    @SerialName("updated_at") val updatedAt: Long = 0,
    @SerialName("min_app_version") val minAppVersion: Int = 0,
    val checksum: String? = null,
    @SerialName("update_mode") val updateMode: String = "incremental",
    @SerialName("download_url") val downloadUrl: String? = null,
    @SerialName("size_bytes") val sizeBytes: Long = 0,
)
