package crypto

import java.io.ByteArrayOutputStream
import java.security.PublicKey
import java.security.interfaces.RSAKey
import javax.crypto.Cipher

/** RSA (PKCS#1 v1.5) over the payload, block by block, as large payloads exceed one RSA block. */
object PayloadEncryptor {
    @JvmStatic
    fun encrypt(data: ByteArray, key: PublicKey): ByteArray {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // PKCS#1 v1.5 padding takes 11 bytes per block: a 2048-bit key carries 256 - 11 = 245 data
        // bytes.
        val block = (key as RSAKey).modulus.bitLength() / 8 - 11
        val out = ByteArrayOutputStream()
        var offset = 0
        // Empty data gives an empty array.
        while (offset < data.size) {
            val length = minOf(block, data.size - offset)
            // Each block encrypts to a full modulus: 500 bytes under a 2048-bit key make 3 blocks,
            // 768 bytes.
            out.write(cipher.doFinal(data, offset, length))
            offset += length
        }
        return out.toByteArray()
    }
}
