package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Roh-Container der Sync-Antwort fuer Wurzelfamilien-Graphen.
 *
 * - `encryption`/`key_id` beschreiben die Verschluesselung des
 *   Batch-Containers.
 * - `has_more` zeigt an, ob weitere Seiten folgen.
 */
@Serializable
data class RootFamilyGraphSyncResponseDto(
    val type: String = "",
    @SerialName("latest_version")
    val latestVersion: Int = 0,
    /** Encryption-Profil des Batch-Containers. */
    val encryption: String = "",
    @SerialName("key_id")
    val keyId: String = "",
    val items: List<RootFamilyGraphEnvelopeDto> = emptyList(),
    @SerialName("has_more")
    val hasMore: Boolean = false,
)
