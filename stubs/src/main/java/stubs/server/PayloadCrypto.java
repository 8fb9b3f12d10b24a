// Formats: JSON -> gzip; checksum = lowercase SHA-256 hex of the gzip bytes; aes-256-gcm: key = Base64 session key (32 bytes), nonce = Base64 12 bytes, blob = Base64(ciphertext || 16-byte tag), AAD = UTF-8 key_id.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HexFormat;
import java.util.zip.CRC32;
import java.util.zip.GZIPOutputStream;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Stand-in server part: seals content payloads the way the app's decoders read them. */
final class PayloadCrypto {
    static final String ENCRYPTION = "aes-256-gcm";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A sealed payload: the fields of one blob envelope. */
    record Sealed(String blob, String nonce, String checksum, int uncompressedSize, int compressedSize, String crc32) {}

    private PayloadCrypto() {}

    static byte[] newKey() {
        byte[] key = new byte[32];
        RANDOM.nextBytes(key);
        return key;
    }

    static String sha256Hex(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] gzip(byte[] bytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(bytes);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static Sealed seal(String json, byte[] key, String keyId) {
        byte[] plain = json.getBytes(StandardCharsets.UTF_8);
        byte[] compressed = gzip(plain);
        CRC32 crc = new CRC32();
        crc.update(compressed);
        byte[] nonce = new byte[12];
        RANDOM.nextBytes(nonce);
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
            cipher.updateAAD(keyId.getBytes(StandardCharsets.UTF_8));
            byte[] sealed = cipher.doFinal(compressed);
            Base64.Encoder b64 = Base64.getEncoder();
            return new Sealed(b64.encodeToString(sealed), b64.encodeToString(nonce), sha256Hex(compressed),
                    plain.length, compressed.length, String.format("%08x", crc.getValue()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
