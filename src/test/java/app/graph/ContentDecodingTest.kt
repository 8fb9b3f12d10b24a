/*
 * Checks the two ways stored content is decoded: a word content blob is read either from AES-GCM
 * ciphertext or from plain Base64, and a root family graph entity is decrypted through the Android
 * platform crypto. Both return null when the checksum field does not match the compressed payload.
 * Each case compresses a JSON string (gzip for the blob, deflate for the graph), seals it, and
 * passes the result to the decoder under test.
 */
package app.graph

import app.remote.dto.WordContentBlobDto
import app.wordcontent.WordContentDecoder
import braneno.ads.app.platform.AndroidPlatformCrypto
import braneno.fu.app.data.local.db.entity.RootFamilyGraphEntity
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.zip.DeflaterOutputStream
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.slf4j.helpers.i_2

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContentDecodingTest {
    /**
     * The decrypted graph takes rootMeaning from root_meaning here, so the entity's own
     * rootMeaning can stay empty.
     */
    private val graphJson = """{"root":"spect","root_meaning":"look","graph_json":{"root":"spect","nodes":[],"edges":[]}}"""
    private fun b64(bytes: ByteArray) = Base64.getEncoder().encodeToString(bytes)

    @Test
    fun wordContentBlobIsReadAsAesGcmOrPlainBase64AndDroppedOnChecksumMismatch() {
        val json = """{"word_id":7,"word_name":"inspect","definitions":[{"id":"d1","part_of_speech":"v.","definition":"to look at closely"}],"examples":[{"id":"1","english":"e","chinese":"c","definition_ids":[1]}]}"""
        val payload = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()
        val key = ByteArray(32) { it.toByte() }
        val nonce = ByteArray(12) { 7 }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The 12-byte nonce also goes into the DTO for decoding. The associated data set below
        // must match what the decoder supplies, or GCM authentication fails.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, nonce))
        cipher.updateAAD("content-session-key-v2".toByteArray())
        // The checksum is taken over the gzip bytes before encryption, not over the JSON text.
        val sealed = WordContentBlobDto(wordId = 7, blob = b64(cipher.doFinal(payload)), nonce = b64(nonce), checksum = i_2.X(payload))

        val fromAes = WordContentDecoder.decodeBlob(sealed, "AES-256-GCM", "", b64(key))
        assertEquals("to look at closely", fromAes?.content?.definitions?.single()?.definition)
        // With an empty algorithm name and no key, the blob is read as Base64 of the gzip payload
        // itself.
        assertEquals("inspect", WordContentDecoder.decodeBlob(sealed.copy(blob = b64(payload)), "", "", "")?.content?.wordName)
        // A checksum over the uncompressed JSON instead of the gzip bytes makes the decoder return
        // null rather than content.
        assertNull(WordContentDecoder.decodeBlob(sealed.copy(checksum = i_2.X(json.toByteArray())), "aes-256-gcm", "", b64(key)))
        // Only the third argument differs from the successful call above, and the result is null.
        assertNull(WordContentDecoder.decodeBlob(sealed, "aes-256-gcm", "other-key", b64(key)))
    }

    @Test
    fun locallyEncryptedGraphIsReadOnlyWhenItsChecksumMatches() {
        val crypto = AndroidPlatformCrypto(RuntimeEnvironment.getApplication())
        val payload = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { it.write(graphJson.toByteArray()) } }.toByteArray()
        // The entity's plain fields stay empty or "{}", so the meaning asserted below can only
        // come from the encrypted payload.
        val entity = RootFamilyGraphEntity(
            root = "spect", rootMeaning = "", rootExplanation = "", graphJson = "{}", contentVersion = 1,
            lastUpdated = 0L, isDeleted = false, encryptedPayload = crypto.encrypt(payload).getOrThrow(),
            payloadChecksum = i_2.X(payload), payloadKeyId = AndroidPlatformCrypto.KEY_ID,
        )
        assertEquals("look", RootFamilyGraphMapper.decryptGraph(entity, crypto)?.rootMeaning)
        // A checksum of an unrelated byte gives null, even though the same ciphertext decrypted
        // above.
        assertNull(RootFamilyGraphMapper.decryptGraph(entity.copy(payloadChecksum = i_2.X(byteArrayOf(1))), crypto))
    }
}
