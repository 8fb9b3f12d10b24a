package app.wordcontent

import app.mapper.toWordContent
import app.remote.dto.WordContentBlobDto
import app.remote.dto.WordContentDto
import coil3.network.g
import org.slf4j.helpers.i_2

fun decodeBlob(
    dto: WordContentBlobDto,
    encryption: String,
    keyId: String,
    contentKeyBase64: String,
): DecodedWordContentBlob? {
    val blob = dto.blob
    if (blob.isBlank()) return null

    // Only aes-256-gcm, case-insensitive, is decrypted; any other value is read as plain Base64.
    val compressedPayload = if (encryption.equals("aes-256-gcm", ignoreCase = true)) {
        i_2.H(
            blob,
            dto.nonce,
            dto.checksum,
            contentKeyBase64,
            keyId.ifBlank { "content-session-key-v2" },
        ) ?: return null
    } else {
        // Invalid Base64 throws, and that is mapped to null.
        runCatching { java.util.Base64.getDecoder().decode(blob) }.getOrNull() ?: return null
    }

    val jsonStr = g.w(compressedPayload) ?: return null
    // Parse or mapping failures return null rather than throwing.
    return runCatching {
        DecodedWordContentBlob(
            content = wordContentJson.decodeFromString(WordContentDto.serializer(), jsonStr).toWordContent(),
            compressedPayload = compressedPayload,
        )
    }.getOrNull()
}

private val wordContentJson = g.c {
    it.ignoreUnknownKeys = true
    it.isLenient = true
}
