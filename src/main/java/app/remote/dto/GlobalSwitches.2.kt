package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Absent keys mean no maintenance, no update prompt, and API version v1.
 */
@Serializable
data class GlobalSwitches(
    val maintenance: Boolean = false,
    val forceUpdate: Boolean = false,
    val suggestUpdate: Boolean = false,
    val apiVersionControl: String = "v1"
)
