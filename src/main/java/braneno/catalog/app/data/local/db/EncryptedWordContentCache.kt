/*
 * Holds one cached word entry with its encrypted bytes, checksum and sync version. Equality and
 * hashing are written out by hand so that the byte array is compared by its contents.
 */
package braneno.catalog.app.data.local.db

import app.model.WordContent

class EncryptedWordContentCache(
    val content: WordContent,
    val encryptedPayload: ByteArray,
    val checksum: String,
    val syncCheckedVersion: Int,
) {
    /**
     * This value is the same for every instance, so it never makes two caches unequal, even though
     * equals and hashCode include it.
     */
    val keyId: String = "local-platform-crypto-v1"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EncryptedWordContentCache) return false
        if (content != other.content) return false
        // contentEquals compares the bytes themselves, whereas != on two arrays would only check
        // whether they are the same object.
        if (!encryptedPayload.contentEquals(other.encryptedPayload)) return false
        if (checksum != other.checksum) return false
        if (keyId != other.keyId) return false
        return syncCheckedVersion == other.syncCheckedVersion
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + encryptedPayload.contentHashCode()
        result = 31 * result + checksum.hashCode()
        result = 31 * result + keyId.hashCode()
        result = 31 * result + syncCheckedVersion.hashCode()
        return result
    }

    override fun toString(): String {
        return "EncryptedWordContentCache(content=$content, encryptedPayload=${encryptedPayload.contentToString()}, checksum=$checksum, keyId=$keyId, syncCheckedVersion=$syncCheckedVersion)"
    }
}
