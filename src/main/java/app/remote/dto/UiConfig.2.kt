package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so keys missing from decoded JSON fall back to them.
 */
@Serializable
data class UiConfig(
    val homeLayout: String = "single_column",
    val tabConfig: List<String> = emptyList(),
    val animationEnabled: Boolean = true,
    val refreshInterval: Long = 30000L
)
