package org.slf4j.helpers

import braneno.fu.app.data.local.db.entity.RootDictionaryEntity
import java.security.MessageDigest
import java.util.Base64
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Content helpers: session-key decryption, payload checksum, book-id normalising. */
object i_2 {
    /**
     * Decrypts a Base64 aes-256-gcm blob (ciphertext with its 16-byte tag) with the Base64 session
     * key and nonce, the key id as associated data; a non-blank checksum must match the result.
     */
    @JvmStatic
    fun H(blob: String, nonce: String, checksum: String, keyBase64: String, keyId: String): ByteArray? = runCatching {
        // Key, nonce and blob are standard Base64; bad Base64, a wrong key or a failed tag check
        // all end as null through runCatching.
        val decoder = Base64.getDecoder()
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // GCM with a 128-bit tag; the decoded key's length picks the AES variant, 32 bytes for
        // AES-256.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(decoder.decode(keyBase64), "AES"), GCMParameterSpec(128, decoder.decode(nonce)))
        // The key id must be the one bound at encryption, or doFinal fails the tag check.
        cipher.updateAAD(keyId.toByteArray(Charsets.UTF_8))
        // The plaintext's SHA-256 hex is then compared with the lower-cased checksum; a blank
        // checksum skips that comparison.
        cipher.doFinal(decoder.decode(blob))
    }.getOrNull()?.takeIf { checksum.isBlank() || X(it) == checksum.lowercase(Locale.ROOT) }

    /** Lowercase SHA-256 hex of the bytes. */
    @JvmStatic
    fun X(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    /** Book ids are compared trimmed and upper-cased, e.g. " cet4 " is "CET4". */
    @JvmStatic
    fun O(bookId: String): String = bookId.trim().uppercase(Locale.ROOT)

    /** The value held within [min, max], e.g. 5 in 0..2 gives 2. */
    @JvmStatic
    fun o(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** The value held within [min, max], e.g. 1.4 in 0..1 gives 1. */
    @JvmStatic
    fun n(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** A root or query as compared in search: lower-cased letters only, e.g. "-Spect-" is "spect". */
    @JvmStatic
    fun P(text: String): String = text.lowercase(Locale.ROOT).filter { it.isLetter() }

    /** The normalised forms a root key lists, e.g. "spect / spic" gives spect and spic. */
    @JvmStatic
    fun V(text: String): List<String> = text.split(',', '/', '，', '、', '|', ' ').map(::P).filter { it.isNotEmpty() }.distinct()

    /** The normalised forms of a dictionary root: the root itself and its variants. */
    @JvmStatic
    fun S(entity: RootDictionaryEntity): List<String> = (V(entity.root) + V(entity.variants.orEmpty())).distinct()
}
