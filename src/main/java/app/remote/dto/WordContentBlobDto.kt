package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx.serialization decodes payloads that omit any key.
 */
@Serializable
data class WordContentBlobDto(
    val wordId: Long = 0L,
    val wordName: String = "",
    val blob: String = "",
    val nonce: String = "",
    val checksum: String = "",
    val contentVersion: Int = 1,
    val isDeleted: Boolean = false,
    val uncompressedSize: Int = 0,
    val compressedSize: Int = 0,
    val crc32: String = "",
)
