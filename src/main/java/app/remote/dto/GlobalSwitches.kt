/*
 * Carries app-wide switches decoded from JSON; any missing key falls back to false, or to "v1" for
 * apiVersionControl.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class GlobalSwitches(
    val maintenance: Boolean = false,
    val forceUpdate: Boolean = false,
    val suggestUpdate: Boolean = false,
    val apiVersionControl: String = "v1"
)
