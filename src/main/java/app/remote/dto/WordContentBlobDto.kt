/*
 * One word's entry in a batch blob reply: the blob string with its nonce, checksum and crc32 text,
 * plus version, deletion flag and sizes.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a missing word_id decodes as 0L and contentVersion as 1.
 */
@Serializable
data class WordContentBlobDto(
    @SerialName("word_id") val wordId: Long = 0L,
    @SerialName("word_name") val wordName: String = "",
    val blob: String = "",
    val nonce: String = "",
    val checksum: String = "",
    @SerialName("content_version") val contentVersion: Int = 1,
    @SerialName("is_deleted") val isDeleted: Boolean = false,
    @SerialName("uncompressed_size") val uncompressedSize: Int = 0,
    @SerialName("compressed_size") val compressedSize: Int = 0,
    @SerialName("crc32") val crc32: String = ""
)
