package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx.serialization decodes payloads that omit any key.
 */
@Serializable
data class RootFamilyGraphEnvelopeDto(
    val root: String = "",
    val blob: String = "",
    val nonce: String = "",
    val checksum: String = "",
    val contentVersion: Int = 1,
    val lastUpdated: Long = 0,
    val isDeleted: Boolean = false,
    val compressedSize: Int = 0,
    val uncompressedSize: Int = 0,
)
