package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Pull-DTO eines Wurzelfamilien-Graphen:
 * - `graphJson` ist ein strukturiertes JsonElement statt eines
 *   JSON-Strings; ein Klartext-Graph-Objekt wird nativ deserialisiert.
 *   Verschluesselte Envelopes werden als [RootFamilyGraphEnvelopeDto]
 *   gelesen.
 * - `last_updated` dient der Konflikt-Aufloesung zwischen Geraeten.
 */
@Serializable
data class RootFamilyGraphDto(
    val root: String = "",
    @SerialName("root_meaning")
    val rootMeaning: String = "",
    @SerialName("root_explanation")
    val rootExplanation: String = "",
    @SerialName("graph_json")
    val graphJson: JsonElement? = null,
    @SerialName("content_version")
    val contentVersion: Int = 1,
    /** Last-Writer-Wins-Marker. */
    @SerialName("last_updated")
    val lastUpdated: Long = 0L,
    @SerialName("is_deleted")
    val isDeleted: Boolean = false,
)
