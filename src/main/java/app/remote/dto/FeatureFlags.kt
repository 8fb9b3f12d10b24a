package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every flag defaults to true, so a missing key leaves that feature on.
 */
@Serializable
data class FeatureFlags(
    val voiceEnabled: Boolean = true,
    val darkModeEnabled: Boolean = true,
    val shareEnabled: Boolean = true,
    val feedbackEnabled: Boolean = true,
    val newFeatureBadge: Boolean = true
)
