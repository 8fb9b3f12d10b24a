package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a sparse entry still decodes; updateMode falls back to
 * incremental.
 */
@Serializable
data class ContentResourceVersionDto(
    val type: String = "",
    val latestVersion: Int = 0,
    val updatedAt: Long = 0L,
    val minAppVersion: Int = 0,
    val checksum: String? = null,
    val updateMode: String = "incremental",
    val downloadUrl: String? = null,
    val sizeBytes: Long = 0L
)
