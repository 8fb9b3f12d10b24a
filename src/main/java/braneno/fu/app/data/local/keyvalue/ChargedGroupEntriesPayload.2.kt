package braneno.fu.app.data.local.keyvalue

import kotlinx.serialization.Serializable

/**
 * Serialized charged-group entries, tagged with the mode they were recorded under.
 */
@Serializable
internal data class ChargedGroupEntriesPayload(
    val mode: String,
    val entries: List<String>,
)
