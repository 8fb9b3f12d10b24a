package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Verschluesselter Envelope eines Wurzelfamilien-Graphen: `blob` +
 * `nonce` + `checksum` + Sync-Felder + Groessenangaben.
 *
 * Dieses DTO entschluesselt selbst nichts.
 */
@Serializable
data class RootFamilyGraphEnvelopeDto(
    val root: String = "",
    /** Verschluesselter Graph. */
    val blob: String = "",
    /** Nonce zum verschluesselten Graph. */
    val nonce: String = "",
    /** Pruefsumme des Graphen. */
    val checksum: String = "",
    @SerialName("content_version")
    val contentVersion: Int = 1,
    /** Last-Writer-Wins-Marker. */
    @SerialName("last_updated")
    val lastUpdated: Long = 0L,
    /** Soft-Delete-Marker. */
    @SerialName("is_deleted")
    val isDeleted: Boolean = false,
    @SerialName("compressed_size")
    val compressedSize: Int = 0,
    @SerialName("uncompressed_size")
    val uncompressedSize: Int = 0,
)
