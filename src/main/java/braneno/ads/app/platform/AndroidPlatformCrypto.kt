/*
 * Encrypts and decrypts byte arrays with AES-GCM under one device key, which is generated once and
 * stored Base64-encoded in private preferences. Both calls wrap any failure in a Result. decrypt
 * expects the first 12 bytes of its input to be the IV that encrypt prepended.
 */
package braneno.ads.app.platform

import android.content.Context
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** AES-256-GCM with a device-local key kept in the app's private preferences; output is IV + ciphertext. */
class AndroidPlatformCrypto(context: Context) : PlatformCrypto {
    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * On first use with no stored key, 32 random bytes become the key and are saved. Later runs
     * decode the saved value instead.
     */
    private val key: SecretKeySpec by lazy {
        val stored = prefs.getString(KEY_ID, null)
        val bytes = stored?.let { Base64.decode(it, Base64.NO_WRAP) } ?: ByteArray(32).also {
            SecureRandom().nextBytes(it)
            prefs.edit().putString(KEY_ID, Base64.encodeToString(it, Base64.NO_WRAP)).apply()
        }
        SecretKeySpec(bytes, "AES")
    }

    fun encrypt(plain: ByteArray): Result<ByteArray> = runCatching {
        // Each call draws a fresh random IV, since reusing an IV under the same key breaks GCM's
        // guarantees.
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // 128 is the tag length in bits, and doFinal appends the tag. Output is 12 + plain.size +
        // 16 bytes, so 5 plain bytes give 33.
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
        iv + cipher.doFinal(plain)
    }

    fun decrypt(data: ByteArray): Result<ByteArray> = runCatching {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, data, 0, IV_SIZE))
        // Input shorter than the IV, or a changed byte, makes init or doFinal throw. runCatching
        // turns that into a failed Result.
        cipher.doFinal(data, IV_SIZE, data.size - IV_SIZE)
    }

    companion object {
        const val KEY_ID = "local-platform-crypto-v1"
        private const val PREFS_NAME = "platform_crypto"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_SIZE = 12
    }
}
