/*
 * Decodes a word-content record into WordContent plus the intermediate bytes. Those bytes come
 * from i_2.H for AES-GCM records or from plain Base64 otherwise. They then pass through g.w and a
 * JSON decode, and a null from any step ends the call with null.
 */
package app.wordcontent

import app.mapper.toWordContent
import app.remote.dto.WordContentBlobDto
import app.remote.dto.WordContentDto
import coil3.network.g
import org.slf4j.helpers.i_2

object WordContentDecoder {
    fun decodeBlob(
        record: WordContentBlobDto,
        encryption: String,
        keyId: String,
        contentKey: String,
    ): DecodedWordContentBlob? {
        val blob = record.blob
        if (blob.isBlank()) return null

        // The encryption name is matched case-insensitively; any other value, blank included,
        // takes the Base64 path.
        val compressedPayload = if (encryption.equals("aes-256-gcm", ignoreCase = true)) {
            i_2.H(
                blob,
                record.nonce,
                record.checksum,
                contentKey,
                keyId.ifBlank { "content-session-key-v2" },
            ) ?: return null
        } else {
            runCatching { java.util.Base64.getDecoder().decode(blob) }.getOrNull() ?: return null
        }

        val jsonStr = g.w(compressedPayload) ?: return null
        // Malformed JSON or a failing toWordContent mapping returns null instead of throwing.
        return runCatching {
            DecodedWordContentBlob(
                content = wordContentJson.decodeFromString(WordContentDto.serializer(), jsonStr).toWordContent(),
                compressedPayload = compressedPayload,
            )
        }.getOrNull()
    }

    val wordContentJson = g.c {
        it.ignoreUnknownKeys = true
        it.isLenient = true
    }
}
