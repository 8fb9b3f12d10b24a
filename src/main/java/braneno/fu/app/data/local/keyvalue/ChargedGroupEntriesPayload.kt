/*
 * Serializable pair of a mode string and its string entries.
 */
package braneno.fu.app.data.local.keyvalue

import kotlinx.serialization.Serializable

@Serializable
internal data class ChargedGroupEntriesPayload(
    val mode: String,
    val entries: List<String>,
)
