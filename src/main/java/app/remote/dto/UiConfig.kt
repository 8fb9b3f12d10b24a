/*
 * Holds UI layout settings under their property names; a missing refreshInterval decodes as 30000
 * and tabConfig as an empty list.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class UiConfig(
    val homeLayout: String = "single_column",
    val tabConfig: List<String> = emptyList(),
    val animationEnabled: Boolean = true,
    val refreshInterval: Long = 30000
)
